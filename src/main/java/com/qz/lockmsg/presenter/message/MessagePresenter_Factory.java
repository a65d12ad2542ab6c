/*
 * Supplies MessagePresenter instances for Dagger. Each get builds a new presenter with the
 * no-argument constructor, then runs the members injector on it before returning it.
 */
package com.qz.lockmsg.presenter.message;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
  }

  @Override
  public MessagePresenter get() {
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector, new MessagePresenter());
  }

  /**
   * Only wraps the injector; no presenter is created until get is called.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
    return new MessagePresenter_Factory(messagePresenterMembersInjector);
  }
}
