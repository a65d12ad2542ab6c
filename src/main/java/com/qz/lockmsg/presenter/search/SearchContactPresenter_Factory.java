/*
 * Creates SearchContactPresenter instances for injection. Each get call takes a DataManager from
 * the provider, builds a new presenter around it, applies the stored members injector and returns
 * the presenter. create is a static shortcut that builds the factory from the same two
 * dependencies.
 */
package com.qz.lockmsg.presenter.search;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.qz.lockmsg.data.DataManager;

public final class SearchContactPresenter_Factory implements Factory<SearchContactPresenter> {
  private final MembersInjector<SearchContactPresenter> searchContactPresenterMembersInjector;

  /**
   * The provider is queried on every get call rather than once at construction, so the factory
   * holds no DataManager of its own.
   */
  private final Provider<DataManager> dataManagerProvider;

  public SearchContactPresenter_Factory(
      MembersInjector<SearchContactPresenter> searchContactPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.searchContactPresenterMembersInjector = searchContactPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchContactPresenter get() {
    return (SearchContactPresenter)
        MembersInjectors.injectMembers(
            searchContactPresenterMembersInjector,
            new SearchContactPresenter(dataManagerProvider.get()));
  }

  public static Factory<SearchContactPresenter> create(
      MembersInjector<SearchContactPresenter> searchContactPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SearchContactPresenter_Factory(
        searchContactPresenterMembersInjector, dataManagerProvider);
  }
}
