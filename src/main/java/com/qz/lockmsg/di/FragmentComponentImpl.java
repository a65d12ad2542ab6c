/*
 * Wires fragment screens to their presenters: initialize builds one presenter factory per fragment
 * type and wraps it in a MembersInjector, and each inject method passes its fragment to the
 * matching injector. Every presenter factory except MessagePresenter's takes a DataManager, which
 * is fetched from the AppComponent given to the builder each time it is requested. The presenter
 * factories are not wrapped in DoubleCheck, so nothing here caches a presenter between injections.
 * A FragmentHolder and an AppComponent must both be set before build.
 */
package com.qz.lockmsg.di;

import android.app.Activity;

import com.qz.lockmsg.di.module.FragmentActivityProvider;
import com.qz.lockmsg.di.module.FragmentHolder;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.presenter.chat.ChatFunctionPresenter;
import com.qz.lockmsg.presenter.chat.ChatFunctionPresenter_Factory;
import com.qz.lockmsg.presenter.maillist.AddressBookPresenter;
import com.qz.lockmsg.presenter.maillist.AddressBookPresenter_Factory;
import com.qz.lockmsg.presenter.message.MessagePresenter;
import com.qz.lockmsg.presenter.message.MessagePresenter_Factory;
import com.qz.lockmsg.presenter.my.MsgRecallPresenter;
import com.qz.lockmsg.presenter.my.MsgRecallPresenter_Factory;
import com.qz.lockmsg.presenter.phone.PhonePresenter;
import com.qz.lockmsg.presenter.phone.PhonePresenter_Factory;
import com.qz.lockmsg.presenter.pub.PubPresenter;
import com.qz.lockmsg.presenter.pub.PubPresenter_Factory;
import com.qz.lockmsg.ui.chat.frag.ChatFunctionFragment;
import com.qz.lockmsg.ui.chat.frag.ChatFunctionFragment_MembersInjector;
import com.qz.lockmsg.ui.main.frag.AddressBookFragment;
import com.qz.lockmsg.ui.main.frag.AddressBookFragment_MembersInjector;
import com.qz.lockmsg.ui.main.frag.MessageFragment;
import com.qz.lockmsg.ui.main.frag.MessageFragment_MembersInjector;
import com.qz.lockmsg.ui.main.frag.PhoneFragment;
import com.qz.lockmsg.ui.main.frag.PhoneFragmentMembersInjector;
import com.qz.lockmsg.ui.main.frag.PubListFragment;
import com.qz.lockmsg.ui.main.frag.PubListFragmentMembersInjector;
import com.qz.lockmsg.ui.my.frag.MessageRecallFragment;
import com.qz.lockmsg.ui.my.frag.MessageRecallFragment_MembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentInjector {
  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentInjector;

  private Provider<Activity> activityProvider;

  private Provider<AddressBookPresenter> addressBookPresenterProvider;

  private MembersInjector<AddressBookFragment> addressBookFragmentInjector;

  private Provider<ChatFunctionPresenter> chatFunctionPresenterProvider;

  private MembersInjector<ChatFunctionFragment> chatFunctionFragmentInjector;

  private Provider<PhonePresenter> phonePresenterProvider;

  private MembersInjector<PhoneFragment> phoneFragmentInjector;

  private Provider<PubPresenter> pubPresenterProvider;

  private MembersInjector<PubListFragment> pubListFragmentInjector;

  private Provider<MsgRecallPresenter> msgRecallPresenterProvider;

  private MembersInjector<MessageRecallFragment> messageRecallFragmentInjector;

  /**
   * Reads through to the parent AppComponent on every get; nothing is cached at this level.
   */
  private Provider<DataManager> dataManagerProvider;

  private FragmentComponentImpl(FragmentComponentBuilder builder) {
    initialize(builder);
  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  /**
   * Providers are passed by value into the factories, so dataManagerProvider must be assigned
   * before the first presenter factory that receives it; it is set right after the message
   * injector, which needs no DataManager.
   */
  private void initialize(final FragmentComponentBuilder builder) {

    this.activityProvider =
        DoubleCheck.provider(FragmentActivityProvider.create(builder.fragmentModule));

    // With MembersInjectors.noOp, presenters receive only their constructor arguments and no field
    // injection afterwards; MessagePresenter gets no DataManager at all.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(MembersInjectors.noOp());

    this.messageFragmentInjector =
        MessageFragment_MembersInjector.create(messagePresenterProvider);

    // Adapts the parent's getDataManager into a Provider so the factories can take it like any
    // other dependency; with AppComponentImpl this yields its single DoubleCheck-cached
    // DataManager.
    this.dataManagerProvider = new AppComponentProvider(builder.appComponent);

    this.addressBookPresenterProvider =
        AddressBookPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider);

    this.addressBookFragmentInjector =
        AddressBookFragment_MembersInjector.create(addressBookPresenterProvider);

    this.chatFunctionPresenterProvider =
        ChatFunctionPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider);

    this.chatFunctionFragmentInjector =
        ChatFunctionFragment_MembersInjector.create(chatFunctionPresenterProvider);

    this.phonePresenterProvider =
        PhonePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.phoneFragmentInjector =
        PhoneFragmentMembersInjector.create(phonePresenterProvider);

    this.pubPresenterProvider =
        PubPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.pubListFragmentInjector =
        PubListFragmentMembersInjector.create(pubPresenterProvider);

    this.msgRecallPresenterProvider =
        MsgRecallPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider);

    this.messageRecallFragmentInjector =
        MessageRecallFragment_MembersInjector.create(msgRecallPresenterProvider);
  }

  @Override
  public void injectMessageFragment(MessageFragment messageFragment) {
    // All six inject methods delegate to injectors that initialize assigns, and initialize always
    // runs from the constructor, so none of them can meet an unset injector.
    messageFragmentInjector.injectMembers(messageFragment);
  }

  @Override
  public void injectAddressBookFragment(AddressBookFragment addressBookFragment) {
    addressBookFragmentInjector.injectMembers(addressBookFragment);
  }

  @Override
  public void injectChatFunctionFragment(ChatFunctionFragment chatFunctionFragment) {
    chatFunctionFragmentInjector.injectMembers(chatFunctionFragment);
  }

  @Override
  public void injectPhoneFragment(PhoneFragment phoneFragment) {
    phoneFragmentInjector.injectMembers(phoneFragment);
  }

  @Override
  public void injectPubListFragment(PubListFragment pubListFragment) {
    pubListFragmentInjector.injectMembers(pubListFragment);
  }

  @Override
  public void injectMessageRecallFragment(MessageRecallFragment messageRecallFragment) {
    messageRecallFragmentInjector.injectMembers(messageRecallFragment);
  }

  /**
   * Provider view of AppComponent.getDataManager, used as the DataManager dependency for the
   * presenter factories.
   */
  private static class AppComponentProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    AppComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      // A null DataManager from the parent is rejected here with a NullPointerException carrying
      // this message, so presenters never receive null.
      return Preconditions.checkNotNull(appComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class FragmentComponentBuilder {
    private FragmentHolder fragmentModule;

    private AppComponent appComponent;

    private FragmentComponentBuilder() {}

    /**
     * Unlike AppComponentImpl's builder, nothing is defaulted: each missing input throws
     * IllegalStateException.
     */
    public FragmentInjector build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentHolder.class.getCanonicalName() + " must be set");
      }
      // The parent component supplies the DataManager, so there is no usable default for it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }

    public FragmentComponentBuilder setFragmentModule(FragmentHolder fragmentModule) {
      // A null argument fails at once with NullPointerException, not later at build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public FragmentComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
