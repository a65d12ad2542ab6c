/*
 * Creates SearchAllPresenter instances. get takes a DataManager from the provider, builds a new
 * presenter around it, runs the stored members injector on it and returns it. create wraps the
 * same two dependencies in a new factory.
 */
package com.qz.lockmsg.presenter.search;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.qz.lockmsg.data.DataManager;

public final class SearchAllPresenter_Factory implements Factory<SearchAllPresenter> {
  private final MembersInjector<SearchAllPresenter> searchAllPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SearchAllPresenter_Factory(
      MembersInjector<SearchAllPresenter> searchAllPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.searchAllPresenterMembersInjector = searchAllPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchAllPresenter get() {
    // A new presenter is built on every call; whether they share one DataManager depends on what
    // the provider returns.
    return (SearchAllPresenter)
        MembersInjectors.injectMembers(
            searchAllPresenterMembersInjector, new SearchAllPresenter(dataManagerProvider.get()));
  }

  public static Factory<SearchAllPresenter> create(
      MembersInjector<SearchAllPresenter> searchAllPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SearchAllPresenter_Factory(searchAllPresenterMembersInjector, dataManagerProvider);
  }
}
