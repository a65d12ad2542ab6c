/*
 * Dagger factory that builds an AboutPresenter on every get call. It passes the DataManager taken
 * from its provider to the constructor. It then runs the members injector on the new instance
 * before returning it. The static create method only wraps the two arguments in a new factory.
 */
package com.qz.lockmsg.presenter.setting;

import com.qz.lockmsg.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AboutPresenter get() {
    // The provider is read on each call, and member injection happens after construction, so
    // injected fields are set only once the constructor has finished.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector, new AboutPresenter(dataManagerProvider.get()));
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AboutPresenter_Factory(aboutPresenterMembersInjector, dataManagerProvider);
  }
}
