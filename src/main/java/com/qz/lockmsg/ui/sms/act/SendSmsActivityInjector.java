/*
 * Dagger members injector that gives a SendSmsActivity its SmsPresenter by handing the stored
 * provider to BaseActivity_MembersInjector.injectMPresenter. One instance is built through create
 * and reused for each activity it injects.
 */
package com.qz.lockmsg.ui.sms.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.sms.SmsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendSmsActivityInjector implements MembersInjector<SendSmsActivity> {
  private final Provider<SmsPresenter> presenterProvider;

  public SendSmsActivityInjector(Provider<SmsPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendSmsActivity> create(Provider<SmsPresenter> presenterProvider) {  
      return new SendSmsActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendSmsActivity instance) {  
    // A null instance is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
