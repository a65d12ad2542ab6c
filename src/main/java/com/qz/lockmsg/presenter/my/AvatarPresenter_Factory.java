/*
 * Dagger factory for AvatarPresenter. Each get asks dataManagerProvider for a DataManager, passes
 * it to the constructor, and then runs the members injector on the new presenter. Neither the
 * provider nor the injector is called before get, so create only records the two dependencies.
 */
package com.qz.lockmsg.presenter.my;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class AvatarPresenter_Factory implements Factory<AvatarPresenter> {
  private final MembersInjector<AvatarPresenter> avatarPresenterMembersInjector;
  /**
   * The provider is queried on every get, so the binding behind it decides whether presenters
   * share one DataManager.
   */
  private final Provider<DataManager> dataManagerProvider;

  public AvatarPresenter_Factory(
      MembersInjector<AvatarPresenter> avatarPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.avatarPresenterMembersInjector = avatarPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AvatarPresenter get() {
    return MembersInjectors.injectMembers(
        avatarPresenterMembersInjector, new AvatarPresenter(dataManagerProvider.get()));
  }

  public static Factory<AvatarPresenter> create(
      MembersInjector<AvatarPresenter> avatarPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AvatarPresenter_Factory(avatarPresenterMembersInjector, dataManagerProvider);
  }
}
