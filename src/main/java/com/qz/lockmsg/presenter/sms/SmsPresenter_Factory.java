/*
 * Dagger factory for SmsPresenter. On each call, get() builds a new presenter with a DataManager
 * taken from the provider, runs the members injector on it, and returns the result. The static
 * create() wraps both dependencies into a factory.
 */
package com.qz.lockmsg.presenter.sms;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class SmsPresenter_Factory implements Factory<SmsPresenter> {
  private final MembersInjector<SmsPresenter> smsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SmsPresenter_Factory(
      MembersInjector<SmsPresenter> smsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.smsPresenterMembersInjector = smsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SmsPresenter get() {
    // Each get() builds a fresh instance; nothing is cached here.
    return MembersInjectors.injectMembers(
        smsPresenterMembersInjector, new SmsPresenter(dataManagerProvider.get()));
  }

  public static Factory<SmsPresenter> create(
      MembersInjector<SmsPresenter> smsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SmsPresenter_Factory(smsPresenterMembersInjector, dataManagerProvider);
  }
}
