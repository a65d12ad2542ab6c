/*
 * Members injector for MessageFragment. It stores a MessagePresenter provider and, on
 * injectMembers, passes the fragment and that provider to the shared base-fragment injector, which
 * sets the presenter field.
 */
package com.qz.lockmsg.ui.main.frag;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseFragment_MembersInjector;
import com.qz.lockmsg.presenter.message.MessagePresenter;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector
  implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above ensures the shared routine is only handed a real fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
