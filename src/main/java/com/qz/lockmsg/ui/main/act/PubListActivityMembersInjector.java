/*
 * Dagger member injector for PubListActivity: it holds a provider of PubPresenter, and
 * injectMembers rejects a null activity with a NullPointerException before handing that provider
 * to BaseActivity_MembersInjector, which sets the activity's presenter.
 */
package com.qz.lockmsg.ui.main.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.pub.PubPresenter;

import javax.inject.Provider;

public final class PubListActivityMembersInjector implements MembersInjector<PubListActivity> {
  private final Provider<PubPresenter> presenterProvider;

  public PubListActivityMembersInjector(Provider<PubPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PubListActivity> create(Provider<PubPresenter> presenterProvider) {
    return new PubListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PubListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
