/*
 * Dagger factory for EmailPresenter. Each get takes a DataManager from dataManagerProvider, builds
 * the presenter with it, and then lets the members injector process the new instance. create only
 * wraps the injector and the provider; nothing is resolved until get is called.
 */
package com.qz.lockmsg.presenter.my;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  private final MembersInjector<EmailPresenter> emailPresenterMembersInjector;
  /**
   * The provider is resolved on every get, so the binding's scope decides whether presenters share
   * a DataManager.
   */
  private final Provider<DataManager> dataManagerProvider;

  public EmailPresenter_Factory(
      MembersInjector<EmailPresenter> emailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.emailPresenterMembersInjector = emailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EmailPresenter get() {
    return MembersInjectors.injectMembers(
        emailPresenterMembersInjector, new EmailPresenter(dataManagerProvider.get()));
  }

  public static Factory<EmailPresenter> create(
      MembersInjector<EmailPresenter> emailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new EmailPresenter_Factory(emailPresenterMembersInjector, dataManagerProvider);
  }
}
