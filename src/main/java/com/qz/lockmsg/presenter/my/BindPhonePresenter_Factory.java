/*
 * Builds BindPhonePresenter for Dagger. get fetches a DataManager from the provider, constructs
 * the presenter with it, and runs the members injector before returning it. The static create
 * method only stores the injector and the provider, so no DataManager is resolved until the first
 * get.
 */
package com.qz.lockmsg.presenter.my;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector;
  /**
   * The provider is queried on every get, so each presenter receives whatever instance the
   * provider's binding returns.
   */
  private final Provider<DataManager> dataManagerProvider;

  public BindPhonePresenter_Factory(
      MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.bindPhonePresenterMembersInjector = bindPhonePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BindPhonePresenter get() {
    return MembersInjectors.injectMembers(
        bindPhonePresenterMembersInjector, new BindPhonePresenter(dataManagerProvider.get()));
  }

  public static Factory<BindPhonePresenter> create(
      MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new BindPhonePresenter_Factory(bindPhonePresenterMembersInjector, dataManagerProvider);
  }
}
