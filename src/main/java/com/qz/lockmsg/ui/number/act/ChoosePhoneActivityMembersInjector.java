/*
 * Dagger members injector for ChoosePhoneActivity: it keeps a presenter provider and, in
 * injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.number.ChoosePhonePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChoosePhoneActivityMembersInjector implements MembersInjector<ChoosePhoneActivity> {
  private final Provider<ChoosePhonePresenter> presenterProvider;

  public ChoosePhoneActivityMembersInjector(Provider<ChoosePhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoosePhoneActivity> create(Provider<ChoosePhonePresenter> presenterProvider) {
    return new ChoosePhoneActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChoosePhoneActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
