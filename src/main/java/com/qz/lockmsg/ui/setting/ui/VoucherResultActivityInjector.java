/*
 * Dagger members injector for VoucherResultActivity. It keeps a VoucherResultPresenter provider
 * and passes the activity and that provider to the shared base-activity injector, which sets the
 * presenter field.
 */
package com.qz.lockmsg.ui.setting.ui;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.setting.VoucherResultPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoucherResultActivityInjector
    implements MembersInjector<VoucherResultActivity> {
  private final Provider<VoucherResultPresenter> presenterProvider;

  public VoucherResultActivityInjector(Provider<VoucherResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that returns a new injector wrapping the given provider.
   */
  public static MembersInjector<VoucherResultActivity> create(
      Provider<VoucherResultPresenter> presenterProvider) {
    return new VoucherResultActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VoucherResultActivity instance) {
    // Rejects a null activity with a message before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
