/*
 * Dagger members injector for VoucherActivity. It keeps a VoucherPresenter provider, and each
 * injectMembers call passes the activity and that provider to the shared base-activity injector,
 * which sets the presenter field.
 */
package com.qz.lockmsg.ui.setting.ui;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.setting.VoucherPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoucherActivityInjector implements MembersInjector<VoucherActivity> {
  private final Provider<VoucherPresenter> presenterProvider;

  public VoucherActivityInjector(Provider<VoucherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that returns a new injector bound to the given provider.
   */
  public static MembersInjector<VoucherActivity> create(Provider<VoucherPresenter> presenterProvider) {
    return new VoucherActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VoucherActivity instance) {
    // Throws with a message here, so a null activity never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
