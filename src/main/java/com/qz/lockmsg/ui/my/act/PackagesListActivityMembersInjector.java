/*
 * Dagger members injector for PackagesListActivity. create and the constructor capture a
 * PackagesListPresenter provider, which injectMembers forwards with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.my.PackagesListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PackagesListActivityMembersInjector implements
    MembersInjector<PackagesListActivity> {
  private final Provider<PackagesListPresenter> presenterProvider;

  public PackagesListActivityMembersInjector(
      Provider<PackagesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PackagesListActivity> create(
      Provider<PackagesListPresenter> presenterProvider) {
    return new PackagesListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PackagesListActivity instance) {
    // Guard: a null activity throws NullPointerException immediately and is never injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
