/*
 * Dagger members injector for DiscoveryActivity that wires a DiscoveryPresenter provider into the
 * activity. Because it goes through BaseActivity_MembersInjector.injectMPresenter, it follows the
 * same path as the other activity injectors in this package.
 */
package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.discovery.DiscoveryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoveryActivityMembersInjector implements MembersInjector<DiscoveryActivity> {
  private final Provider<DiscoveryPresenter> presenterProvider;

  public DiscoveryActivityMembersInjector(Provider<DiscoveryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoveryActivity> create(
      Provider<DiscoveryPresenter> presenterProvider) {
    return new DiscoveryActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryActivity instance) {
    // Null instances are refused with a NullPointerException, so injection only proceeds for a
    // real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
