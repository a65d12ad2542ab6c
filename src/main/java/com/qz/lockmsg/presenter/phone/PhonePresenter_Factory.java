/*
 * A Dagger factory that builds a PhonePresenter from a DataManager provider and then runs a
 * members injector on the new instance.
 */
package com.qz.lockmsg.presenter.phone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private final MembersInjector<PhonePresenter> phonePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PhonePresenter_Factory(
      MembersInjector<PhonePresenter> phonePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.phonePresenterMembersInjector = phonePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PhonePresenter get() {
    // Each get call builds a new presenter from a fresh provider lookup. Member injection happens
    // after the constructor has run.
    return MembersInjectors.injectMembers(
        phonePresenterMembersInjector, new PhonePresenter(dataManagerProvider.get()));
  }

  /**
   * A static entry point that simply wraps the constructor.
   */
  public static Factory<PhonePresenter> create(
      MembersInjector<PhonePresenter> phonePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PhonePresenter_Factory(phonePresenterMembersInjector, dataManagerProvider);
  }
}
