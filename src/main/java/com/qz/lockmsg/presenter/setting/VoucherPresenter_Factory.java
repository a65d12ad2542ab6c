/*
 * Dagger factory for VoucherPresenter. Each get call constructs a new presenter with the
 * DataManager from its provider and then runs the members injector on it before returning it. The
 * static create method returns a factory wrapping the given injector and provider.
 */
package com.qz.lockmsg.presenter.setting;

import com.qz.lockmsg.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoucherPresenter_Factory implements Factory<VoucherPresenter> {
  private final MembersInjector<VoucherPresenter> voucherPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public VoucherPresenter_Factory(
      MembersInjector<VoucherPresenter> voucherPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.voucherPresenterMembersInjector = voucherPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VoucherPresenter get() {
    // The provider's DataManager is fetched on every call, and injection runs after the
    // constructor.
    return MembersInjectors.injectMembers(
        voucherPresenterMembersInjector, new VoucherPresenter(dataManagerProvider.get()));
  }

  public static Factory<VoucherPresenter> create(
      MembersInjector<VoucherPresenter> voucherPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new VoucherPresenter_Factory(voucherPresenterMembersInjector, dataManagerProvider);
  }
}
