/*
 * Dagger factory for MsgRecallPresenter. get obtains a DataManager from the provider, constructs
 * the presenter with it, and applies the members injector before returning the instance. The
 * static create method only stores both dependencies, so no DataManager is requested until the
 * first get.
 */
package com.qz.lockmsg.presenter.my;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class MsgRecallPresenter_Factory implements Factory<MsgRecallPresenter> {
  private final MembersInjector<MsgRecallPresenter> msgRecallPresenterMembersInjector;
  /**
   * The provider is asked again on every get, so whether presenters share one DataManager depends
   * on how that provider is bound.
   */
  private final Provider<DataManager> dataManagerProvider;

  public MsgRecallPresenter_Factory(
      MembersInjector<MsgRecallPresenter> msgRecallPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.msgRecallPresenterMembersInjector = msgRecallPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MsgRecallPresenter get() {
    return MembersInjectors.injectMembers(
        msgRecallPresenterMembersInjector, new MsgRecallPresenter(dataManagerProvider.get()));
  }

  public static Factory<MsgRecallPresenter> create(
      MembersInjector<MsgRecallPresenter> msgRecallPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MsgRecallPresenter_Factory(msgRecallPresenterMembersInjector, dataManagerProvider);
  }
}
