/*
 * Lets Dagger fill SendRedPacketActivity's presenter: injectMembers rejects a null activity and
 * passes the presenter provider to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * inherited field. The create factory and the public constructor yield the same injector.
 */
package com.qz.lockmsg.ui.redpacket.ui;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.redpacket.RedPacketPresenter;

import javax.inject.Provider;

public final class SendRedPacketActivity_MembersInjector implements MembersInjector<SendRedPacketActivity> {
   private final Provider<RedPacketPresenter> presenterProvider;

   public SendRedPacketActivity_MembersInjector(Provider<RedPacketPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<SendRedPacketActivity> create(Provider<RedPacketPresenter> presenterProvider) {
      return new SendRedPacketActivity_MembersInjector(presenterProvider);
   }

   @Override
   public void injectMembers(SendRedPacketActivity instance) {
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The presenter is the only member filled here, as the activity declares no @Inject
         // fields of its own.
         BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
      }
   }
}
