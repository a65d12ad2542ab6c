/*
 * Dagger factory for UpdateInfoPresenter. Each get() call creates a fresh presenter with the
 * DataManager the provider currently returns, and applies the members injector before handing it
 * out.
 */
package com.qz.lockmsg.presenter.my;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.qz.lockmsg.data.DataManager;

public final class UpdateInfoPresenter_Factory implements Factory<UpdateInfoPresenter> {
  private final MembersInjector<UpdateInfoPresenter> updateInfoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public UpdateInfoPresenter_Factory(
      MembersInjector<UpdateInfoPresenter> updateInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.updateInfoPresenterMembersInjector = updateInfoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdateInfoPresenter get() {
    return MembersInjectors.injectMembers(
        updateInfoPresenterMembersInjector, new UpdateInfoPresenter(dataManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor. DataManager is not resolved until get() runs, and each get()
   * yields a separate presenter instance.
   */
  public static Factory<UpdateInfoPresenter> create(
      MembersInjector<UpdateInfoPresenter> updateInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new UpdateInfoPresenter_Factory(updateInfoPresenterMembersInjector, dataManagerProvider);
  }
}
