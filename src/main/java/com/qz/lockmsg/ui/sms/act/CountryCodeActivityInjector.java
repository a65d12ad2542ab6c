/*
 * Dagger members injector for CountryCodeActivity. It keeps a CodePresenter provider and passes
 * each activity, with that provider, to the shared base-activity injector, which sets mPresenter.
 */
package com.qz.lockmsg.ui.sms.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.number.CodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CountryCodeActivityInjector
    implements MembersInjector<CountryCodeActivity> {
  private final Provider<CodePresenter> presenterProvider;

  public CountryCodeActivityInjector(Provider<CodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that builds an injector around the given provider.
   */
  public static MembersInjector<CountryCodeActivity> create(
      Provider<CodePresenter> presenterProvider) {
    return new CountryCodeActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CountryCodeActivity instance) {
    // A null activity fails here with a message and does not reach the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
