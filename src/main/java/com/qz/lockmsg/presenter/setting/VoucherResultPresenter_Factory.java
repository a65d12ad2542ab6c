/*
 * Dagger factory for VoucherResultPresenter. Each get call creates a new presenter from the
 * DataManager its provider returns. It then passes the new presenter through the members injector
 * so any member injection is applied before the presenter is returned. The static create method is
 * a shorthand for the constructor and keeps both dependencies in final fields.
 */
package com.qz.lockmsg.presenter.setting;

import com.qz.lockmsg.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoucherResultPresenter_Factory
    implements Factory<VoucherResultPresenter> {
  private final MembersInjector<VoucherResultPresenter> voucherResultPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public VoucherResultPresenter_Factory(
      MembersInjector<VoucherResultPresenter> voucherResultPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.voucherResultPresenterMembersInjector = voucherResultPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VoucherResultPresenter get() {
    // A new presenter is built on every call, so callers do not share instances through this
    // factory.
    return MembersInjectors.injectMembers(
        voucherResultPresenterMembersInjector,
        new VoucherResultPresenter(dataManagerProvider.get()));
  }

  public static Factory<VoucherResultPresenter> create(
      MembersInjector<VoucherResultPresenter> voucherResultPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new VoucherResultPresenter_Factory(
        voucherResultPresenterMembersInjector, dataManagerProvider);
  }
}
