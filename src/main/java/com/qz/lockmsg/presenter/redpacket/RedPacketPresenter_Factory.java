/*
 * Builds RedPacketPresenter instances for injection. Each get call creates a new presenter with
 * the no-argument constructor, runs the stored members injector on it and returns it. create is a
 * static shortcut for the constructor.
 */
package com.qz.lockmsg.presenter.redpacket;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

public final class RedPacketPresenter_Factory implements Factory<RedPacketPresenter> {
  /**
   * This injector is applied to every new presenter in get, and it is the only state the factory
   * keeps.
   */
  private final MembersInjector<RedPacketPresenter> redPacketPresenterMembersInjector;

  public RedPacketPresenter_Factory(
      MembersInjector<RedPacketPresenter> redPacketPresenterMembersInjector) {
    this.redPacketPresenterMembersInjector = redPacketPresenterMembersInjector;
  }

  @Override
  public RedPacketPresenter get() {
    return (RedPacketPresenter)
        MembersInjectors.injectMembers(
            redPacketPresenterMembersInjector, new RedPacketPresenter());
  }

  public static Factory<RedPacketPresenter> create(
      MembersInjector<RedPacketPresenter> redPacketPresenterMembersInjector) {
    return new RedPacketPresenter_Factory(redPacketPresenterMembersInjector);
  }
}
