/*
 * Dagger factory for FindCountPresenter. It stores a members injector and a DataManager provider
 * at construction, and get pairs them by building a presenter around the provided DataManager and
 * passing it through member injection.
 */
package com.qz.lockmsg.presenter.login;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.qz.lockmsg.data.DataManager;

public final class FindCountPresenter_Factory implements Factory<FindCountPresenter> {
  /**
   * Applied to every presenter that get builds, supplying whatever members are injected after
   * construction.
   */
  private final MembersInjector<FindCountPresenter> findCountPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FindCountPresenter_Factory(
      MembersInjector<FindCountPresenter> findCountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.findCountPresenterMembersInjector = findCountPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FindCountPresenter get() {
    // Each get() makes a new presenter and calls dataManagerProvider.get() again. The value
    // returned is injectMembers' result.
    return MembersInjectors.injectMembers(
        findCountPresenterMembersInjector, new FindCountPresenter(dataManagerProvider.get()));
  }

  /**
   * Static creation path that only wraps both arguments; neither is invoked until get is called.
   */
  public static Factory<FindCountPresenter> create(
      MembersInjector<FindCountPresenter> findCountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FindCountPresenter_Factory(findCountPresenterMembersInjector, dataManagerProvider);
  }
}
