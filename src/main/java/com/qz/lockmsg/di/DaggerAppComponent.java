/*
 * Connects each screen of the app to its presenter. A builder collects an ActivityHolder and an
 * AppComponent, then the private constructor runs initialize once. initialize builds one
 * MembersInjector per activity type, feeding each a presenter factory. Most factories get a
 * Provider<DataManager> that asks the AppComponent for a DataManager on each request, while five
 * get only a no-op members injector. At runtime an activity passes itself to the matching inject
 * method, which forwards it to the stored injector so its fields get filled. All wiring is
 * finished before build() returns, so no inject method needs a setup call of its own.
 */
package com.qz.lockmsg.di;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import com.qz.lockmsg.di.module.ActivityHolder;
import com.qz.lockmsg.di.module.ActivityProvider;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.presenter.chat.ChatAudioPresenter;
import com.qz.lockmsg.presenter.chat.ChatAudioPresenter_Factory;
import com.qz.lockmsg.presenter.chat.ChatDetailPresenter;
import com.qz.lockmsg.presenter.chat.ChatDetailPresenter_Factory;
import com.qz.lockmsg.presenter.chat.ChatGroupDetailPresenter;
import com.qz.lockmsg.presenter.chat.ChatGroupDetailPresenter_Factory;
import com.qz.lockmsg.presenter.chat.ChatGroupPresenter;
import com.qz.lockmsg.presenter.chat.ChatGroupPresenter_Factory;
import com.qz.lockmsg.presenter.chat.ChatPresenter;
import com.qz.lockmsg.presenter.chat.ChatPresenter_Factory;
import com.qz.lockmsg.presenter.chat.ChatVideoPresenter;
import com.qz.lockmsg.presenter.chat.ChatVideoPresenter_Factory;
import com.qz.lockmsg.presenter.chat.DownloadPresenter;
import com.qz.lockmsg.presenter.chat.DownloadPresenter_Factory;
import com.qz.lockmsg.presenter.chat.GroupListPresenter;
import com.qz.lockmsg.presenter.chat.GroupListPresenter_Factory;
import com.qz.lockmsg.presenter.chat.RelayMsgPresenter;
import com.qz.lockmsg.presenter.chat.RelayMsgPresenter_Factory;
import com.qz.lockmsg.presenter.discovery.DiscoveryPresenter;
import com.qz.lockmsg.presenter.discovery.DiscoveryPresenter_Factory;
import com.qz.lockmsg.presenter.friend.FriendDataPresenter;
import com.qz.lockmsg.presenter.friend.FriendDataPresenter_Factory;
import com.qz.lockmsg.presenter.friend.FriendListReqPresenter;
import com.qz.lockmsg.presenter.friend.FriendListReqPresenter_Factory;
import com.qz.lockmsg.presenter.friend.FriendPresenter;
import com.qz.lockmsg.presenter.friend.FriendPresenter_Factory;
import com.qz.lockmsg.presenter.guide.GuidePresenter;
import com.qz.lockmsg.presenter.guide.GuidePresenter_Factory;
import com.qz.lockmsg.presenter.login.FindCountPresenter;
import com.qz.lockmsg.presenter.login.FindCountPresenter_Factory;
import com.qz.lockmsg.presenter.login.LoginPresenter;
import com.qz.lockmsg.presenter.login.LoginPresenter_Factory;
import com.qz.lockmsg.presenter.login.PcLoginPresenter;
import com.qz.lockmsg.presenter.login.PcLoginPresenter_Factory;
import com.qz.lockmsg.presenter.maillist.AddressBookPresenter;
import com.qz.lockmsg.presenter.maillist.AddressBookPresenter_Factory;
import com.qz.lockmsg.presenter.main.MainPresenter;
import com.qz.lockmsg.presenter.main.MainPresenter_Factory;
import com.qz.lockmsg.presenter.main.PackagePresenter;
import com.qz.lockmsg.presenter.main.PackagePresenter_Factory;
import com.qz.lockmsg.presenter.message.MessagePresenter;
import com.qz.lockmsg.presenter.message.MessagePresenter_Factory;
import com.qz.lockmsg.presenter.my.AvatarPresenter;
import com.qz.lockmsg.presenter.my.AvatarPresenter_Factory;
import com.qz.lockmsg.presenter.my.BindPhonePresenter;
import com.qz.lockmsg.presenter.my.BindPhonePresenter_Factory;
import com.qz.lockmsg.presenter.my.EmailPresenter;
import com.qz.lockmsg.presenter.my.EmailPresenter_Factory;
import com.qz.lockmsg.presenter.my.MsgRecallPresenter;
import com.qz.lockmsg.presenter.my.MsgRecallPresenter_Factory;
import com.qz.lockmsg.presenter.my.PackagesListPresenter;
import com.qz.lockmsg.presenter.my.PackagesListPresenter_Factory;
import com.qz.lockmsg.presenter.my.UpdateInfoPresenter;
import com.qz.lockmsg.presenter.my.UpdateInfoPresenter_Factory;
import com.qz.lockmsg.presenter.number.ChoosePhonePresenter;
import com.qz.lockmsg.presenter.number.ChoosePhonePresenter_Factory;
import com.qz.lockmsg.presenter.number.CodePresenter;
import com.qz.lockmsg.presenter.number.CodePresenter_Factory;
import com.qz.lockmsg.presenter.phone.PhonePresenter;
import com.qz.lockmsg.presenter.phone.PhonePresenter_Factory;
import com.qz.lockmsg.presenter.pub.PubDetailPresenter;
import com.qz.lockmsg.presenter.pub.PubDetailPresenter_Factory;
import com.qz.lockmsg.presenter.pub.PubPresenter;
import com.qz.lockmsg.presenter.pub.PubPresenter_Factory;
import com.qz.lockmsg.presenter.pub.PubSearchPresenter;
import com.qz.lockmsg.presenter.pub.PubSearchPresenter_Factory;
import com.qz.lockmsg.presenter.redpacket.RedPacketPresenter;
import com.qz.lockmsg.presenter.redpacket.RedPacketPresenter_Factory;
import com.qz.lockmsg.presenter.search.SearchAllPresenter;
import com.qz.lockmsg.presenter.search.SearchAllPresenter_Factory;
import com.qz.lockmsg.presenter.search.SearchContactPresenter;
import com.qz.lockmsg.presenter.search.SearchContactPresenter_Factory;
import com.qz.lockmsg.presenter.setting.AuthPresenter;
import com.qz.lockmsg.presenter.setting.AuthPresenter_Factory;
import com.qz.lockmsg.presenter.setting.VoucherPresenter;
import com.qz.lockmsg.presenter.setting.VoucherPresenter_Factory;
import com.qz.lockmsg.presenter.setting.VoucherResultPresenter;
import com.qz.lockmsg.presenter.setting.VoucherResultPresenter_Factory;
import com.qz.lockmsg.presenter.sms.SmsPresenter;
import com.qz.lockmsg.presenter.sms.SmsPresenter_Factory;
import com.qz.lockmsg.presenter.splash.SplashPresenter;
import com.qz.lockmsg.presenter.splash.SplashPresenter_Factory;
import com.qz.lockmsg.ui.GuideActivity;
import com.qz.lockmsg.ui.GuideActivityMembersInjector;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.SplashActivityMembersInjector;
import com.qz.lockmsg.ui.chat.act.AudioChatActivity;
import com.qz.lockmsg.ui.chat.act.AudioChatActivityMembersInjector;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity_MembersInjector;
import com.qz.lockmsg.ui.chat.act.ChatDetailActivity;
import com.qz.lockmsg.ui.chat.act.ChatDetailActivityMembersInjector;
import com.qz.lockmsg.ui.chat.act.ChatGroupDetailActivity;
import com.qz.lockmsg.ui.chat.act.ChatGroupDetailActivityMembersInjector;
import com.qz.lockmsg.ui.chat.act.CreateGroupActivity;
import com.qz.lockmsg.ui.chat.act.CreateGroupActivity_MembersInjector;
import com.qz.lockmsg.ui.chat.act.DownLoadFileActivity;
import com.qz.lockmsg.ui.chat.act.DownLoadFileActivity_MembersInjector;
import com.qz.lockmsg.ui.chat.act.GroupListActivity;
import com.qz.lockmsg.ui.chat.act.GroupListActivityMembersInjector;
import com.qz.lockmsg.ui.chat.act.PubDetailActivity;
import com.qz.lockmsg.ui.chat.act.PubDetailActivityInjectors;
import com.qz.lockmsg.ui.chat.act.RelayMsgActivity;
import com.qz.lockmsg.ui.chat.act.RelayMsgActivityMembersInjector;
import com.qz.lockmsg.ui.chat.act.VideoChatViewActivity;
import com.qz.lockmsg.ui.chat.act.VideoChatViewActivityMembersInjector;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.ui.friend.act.AddFriendListActivity;
import com.qz.lockmsg.ui.friend.act.AddFriendListMembersInjector;
import com.qz.lockmsg.ui.friend.act.AddFriendMembersInjector;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.friend.act.FriendDataMembersInjector;
import com.qz.lockmsg.ui.login.act.FindCountActivity;
import com.qz.lockmsg.ui.login.act.FindCountActivityInjector;
import com.qz.lockmsg.ui.login.act.FindCountByEmailActivity;
import com.qz.lockmsg.ui.login.act.FindCountByEmailActivityInjector;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.login.act.LoginActivityInjector;
import com.qz.lockmsg.ui.login.act.PCLoginActivity;
import com.qz.lockmsg.ui.login.act.PcLoginActivityInjector;
import com.qz.lockmsg.ui.main.act.AddressBookActivity;
import com.qz.lockmsg.ui.main.act.AddressBookActivityInjector;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.MainActivityInjector;
import com.qz.lockmsg.ui.main.act.MessageActivity;
import com.qz.lockmsg.ui.main.act.MessageActivityInjector;
import com.qz.lockmsg.ui.main.act.PackagesActivity;
import com.qz.lockmsg.ui.main.act.PackagesActivityInjector;
import com.qz.lockmsg.ui.main.act.PhoneActivity;
import com.qz.lockmsg.ui.main.act.PhoneActivityInjector;
import com.qz.lockmsg.ui.main.act.PubListActivity;
import com.qz.lockmsg.ui.main.act.PubListActivityMembersInjector;
import com.qz.lockmsg.ui.my.act.AvatarActivity;
import com.qz.lockmsg.ui.my.act.AvatarActivityMembersInjector;
import com.qz.lockmsg.ui.my.act.BindEmailActivity;
import com.qz.lockmsg.ui.my.act.BindEmailActivityMembersInjector;
import com.qz.lockmsg.ui.my.act.BindPhoneActivity;
import com.qz.lockmsg.ui.my.act.BindPhoneActivityMembersInjector;
import com.qz.lockmsg.ui.my.act.DiscoveryActivity;
import com.qz.lockmsg.ui.my.act.DiscoveryActivityMembersInjector;
import com.qz.lockmsg.ui.my.act.MessageRecallActivity;
import com.qz.lockmsg.ui.my.act.MessageRecallActivityMembersInjector;
import com.qz.lockmsg.ui.my.act.PackagesListActivity;
import com.qz.lockmsg.ui.my.act.PackagesListActivityMembersInjector;
import com.qz.lockmsg.ui.my.act.UpdateInfoActivity;
import com.qz.lockmsg.ui.my.act.UpdateInfoActivityMembersInjector;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivityMembersInjector;
import com.qz.lockmsg.ui.redpacket.ui.SendRedPacketActivity;
import com.qz.lockmsg.ui.redpacket.ui.SendRedPacketActivity_MembersInjector;
import com.qz.lockmsg.ui.search.act.SearchAllActivity;
import com.qz.lockmsg.ui.search.act.SearchAllActivityMembersInjector;
import com.qz.lockmsg.ui.search.act.SearchContactsActivity;
import com.qz.lockmsg.ui.search.act.SearchContactsActivityMembersInjector;
import com.qz.lockmsg.ui.search.act.SearchPubActivity;
import com.qz.lockmsg.ui.search.act.SearchPubActivityMembersInjector;
import com.qz.lockmsg.ui.setting.ui.AuthActivity;
import com.qz.lockmsg.ui.setting.ui.AuthActivity_MembersInjector;
import com.qz.lockmsg.ui.setting.ui.VoucherActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherActivityInjector;
import com.qz.lockmsg.ui.setting.ui.VoucherResultActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherResultActivityInjector;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivityInjector;
import com.qz.lockmsg.ui.sms.act.SendSmsActivity;
import com.qz.lockmsg.ui.sms.act.SendSmsActivityInjector;
import javax.inject.Provider;

public final class DaggerAppComponent implements ActivityInjector {
  /**
   * Set in initialize to a DoubleCheck-wrapped provider. The ActivityProvider factory built from
   * the ActivityHolder is therefore asked once, and every later get() returns that first value.
   */
  private Provider<Activity> activityProvider;

  /**
   * The one DataManager source handed to every presenter factory that takes one. initialize must
   * set it before any of those factories are created: each factory receives the field's value at
   * the moment of the call, and an earlier call would pass null.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Each MembersInjector field from here down is assigned exactly once, in initialize, and read
   * only by the inject method for the same activity type. None is reassigned after construction.
   */
  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<SplashActivity> splashActivityInjector;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private MembersInjector<ChatActivity> chatActivityInjector;

  private MembersInjector<AuthActivity> authActivityInjector;

  /**
   * Kept in a field, unlike most presenter factories, which are created inline and live only
   * inside their injector. initialize builds it first and then hands it to ChatActivity's
   * injector.
   */
  private Provider<ChatPresenter> chatPresenterProvider;

  private MembersInjector<ChatDetailActivity> chatDetailActivityInjector;

  private MembersInjector<AddFriendActivithy> addFriendActivityInjector;

  private MembersInjector<AddFriendListActivity> addFriendListActivityInjector;

  /**
   * Passed to both the FindCountActivity and FindCountByEmailActivity injectors. It is not wrapped
   * in DoubleCheck, so sharing this provider adds no presenter caching of its own between the two
   * screens.
   */
  private Provider<FindCountPresenter> findCountPresenterProvider;

  private MembersInjector<FindCountActivity> findCountActivityInjector;

  private MembersInjector<FindCountByEmailActivity> findCountByEmailActivityInjector;

  private MembersInjector<UpdateInfoActivity> updateInfoActivityInjector;

  private MembersInjector<AvatarActivity> avatarActivityInjector;

  private MembersInjector<BindEmailActivity> bindEmailActivityInjector;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityInjector;

  private MembersInjector<SearchContactsActivity> searchContactsActivityInjector;

  private MembersInjector<SearchAllActivity> searchAllActivityInjector;

  private MembersInjector<SearchPubActivity> searchPubActivityInjector;

  private MembersInjector<PubListActivity> pubListActivityInjector;

  private MembersInjector<RelayMsgActivity> relayMsgActivityInjector;

  private MembersInjector<PubDetailActivity> pubDetailActivityInjector;

  private MembersInjector<ChatGroupDetailActivity> chatGroupDetailActivityInjector;

  private MembersInjector<GroupListActivity> groupListActivityInjector;

  private MembersInjector<CreateGroupActivity> createGroupActivityInjector;

  private MembersInjector<PackagesListActivity> packagesListActivityInjector;

  private MembersInjector<PackagesActivity> packagesActivityInjector;

  private MembersInjector<AddressBookActivity> addressBookActivityInjector;

  private MembersInjector<MessageActivity> messageActivityInjector;

  private MembersInjector<PhoneActivity> phoneActivityInjector;

  private MembersInjector<ChoosePhoneActivity> choosePhoneActivityInjector;

  private MembersInjector<CountryCodeActivity> countryCodeActivityInjector;

  private MembersInjector<FriendDataActivity> friendDataActivityInjector;

  private MembersInjector<DownLoadFileActivity> downLoadFileActivityInjector;

  private MembersInjector<MessageRecallActivity> messageRecallActivityInjector;

  private MembersInjector<SendRedPacketActivity> sendRedPacketActivityInjector;

  private MembersInjector<VideoChatViewActivity> videoChatViewActivityInjector;

  private MembersInjector<AudioChatActivity> audioChatActivityInjector;

  private MembersInjector<DiscoveryActivity> discoveryActivityInjector;

  private MembersInjector<PCLoginActivity> pCLoginActivityInjector;

  private MembersInjector<VoucherActivity> voucherActivityInjector;

  private MembersInjector<VoucherResultActivity> voucherResultActivityInjector;

  private MembersInjector<SendSmsActivity> sendSmsActivityInjector;

  private MembersInjector<GuideActivity> guideActivityInjector;

  /**
   * Private, so the only caller is AppComponentBuilder.build(), which has already checked that
   * both modules are non-null. initialize can therefore read builder.appModule and
   * builder.serviceModule without checks of its own.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder on every call. The caller must set both modules before build(), or
   * build() throws IllegalStateException.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Runs once from the constructor and fills every field in dependency order. The DataManager
   * provider comes first, then the presenter providers kept in fields, then the injectors that
   * take them. Java passes a field's current value, not the field itself. If the chat injector
   * were built above chatPresenterProvider, it would receive null and would fail only when a
   * ChatActivity is injected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Scoped activity provider; no injector below consumes it.
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(builder.appModule));

    // Wraps the AppComponent rather than a DataManager instance, so nothing is fetched while
    // wiring; the DataManager is requested only when a presenter factory asks. No DoubleCheck is
    // applied, so whether presenters share one DataManager depends only on what getDataManager
    // returns.
    this.dataManagerProvider = new AppRepositoryProvider(builder.serviceModule);

    // Shape used by most assignments below. A presenter factory gets a no-op members injector, so
    // nothing is injected into the presenter after it is constructed, plus the DataManager
    // provider. The activity's injector then takes that factory as its presenter source.
    this.mainActivityInjector =
        MainActivityInjector.create(
            MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(), dataManagerProvider));

    // Apart from findCountPresenterProvider, each presenter factory created in initialize feeds
    // exactly one activity injector, so changing one screen's wiring leaves the others alone.
    this.splashActivityInjector =
        SplashActivityMembersInjector.create(
            SplashPresenter_Factory.create(
                MembersInjectors.<SplashPresenter>noOp(), dataManagerProvider));

    this.loginActivityInjector =
        LoginActivityInjector.create(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(), dataManagerProvider));

    // Must stay above chatActivityInjector, which takes this field's value on the next statement.
    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            MembersInjectors.<ChatPresenter>noOp(), dataManagerProvider);

    // ChatActivity_MembersInjector takes only the presenter provider, so the chat screen's
    // presenter comes from the ChatPresenter factory and, through it, from the shared DataManager
    // provider.
    this.chatActivityInjector =
        ChatActivity_MembersInjector.create(chatPresenterProvider);

    this.authActivityInjector =
        AuthActivity_MembersInjector.create(
            AuthPresenter_Factory.create(
                MembersInjectors.<AuthPresenter>noOp(), dataManagerProvider));

    this.chatDetailActivityInjector =
        ChatDetailActivityMembersInjector.create(
            ChatDetailPresenter_Factory.create(
                MembersInjectors.<ChatDetailPresenter>noOp(),
                dataManagerProvider));

    // FriendPresenter_Factory receives no DataManager provider, so the add-friend presenter is
    // built from the no-op members injector alone. Giving it the DataManager would need a factory
    // overload that accepts one.
    this.addFriendActivityInjector =
        AddFriendMembersInjector.create(
            FriendPresenter_Factory.create(MembersInjectors.<FriendPresenter>noOp()));

    // Also built without the DataManager provider, like the add-friend presenter above.
    this.addFriendListActivityInjector =
        AddFriendListMembersInjector.create(
            FriendListReqPresenter_Factory.create(
                MembersInjectors.<FriendListReqPresenter>noOp()));

    // Both account-recovery screens share one presenter provider.
    this.findCountPresenterProvider =
        FindCountPresenter_Factory.create(
            MembersInjectors.<FindCountPresenter>noOp(),
            dataManagerProvider);

    // Reads findCountPresenterProvider, so it must stay below that assignment.
    this.findCountActivityInjector =
        FindCountActivityInjector.create(findCountPresenterProvider);

    // Gets the same provider object as the phone-based recovery screen, not a second factory.
    this.findCountByEmailActivityInjector =
        FindCountByEmailActivityInjector.create(findCountPresenterProvider);

    this.updateInfoActivityInjector =
        UpdateInfoActivityMembersInjector.create(
            UpdateInfoPresenter_Factory.create(
                MembersInjectors.<UpdateInfoPresenter>noOp(),
                dataManagerProvider));

    this.avatarActivityInjector =
        AvatarActivityMembersInjector.create(
            AvatarPresenter_Factory.create(
                MembersInjectors.<AvatarPresenter>noOp(), dataManagerProvider));

    // BindEmailActivity is paired with EmailPresenter, whose name does not follow the screen's
    // name.
    this.bindEmailActivityInjector =
        BindEmailActivityMembersInjector.create(
            EmailPresenter_Factory.create(
                MembersInjectors.<EmailPresenter>noOp(), dataManagerProvider));

    this.bindPhoneActivityInjector =
        BindPhoneActivityMembersInjector.create(
            BindPhonePresenter_Factory.create(
                MembersInjectors.<BindPhonePresenter>noOp(),
                dataManagerProvider));

    this.searchContactsActivityInjector =
        SearchContactsActivityMembersInjector.create(
            SearchContactPresenter_Factory.create(
                MembersInjectors.<SearchContactPresenter>noOp(),
                dataManagerProvider));

    this.searchAllActivityInjector =
        SearchAllActivityMembersInjector.create(
            SearchAllPresenter_Factory.create(
                MembersInjectors.<SearchAllPresenter>noOp(), dataManagerProvider));

    // SearchPubActivity is paired with PubSearchPresenter; the word order differs between the two
    // names.
    this.searchPubActivityInjector =
        SearchPubActivityMembersInjector.create(
            PubSearchPresenter_Factory.create(
                MembersInjectors.<PubSearchPresenter>noOp(), dataManagerProvider));

    // PubListActivity is paired with PubPresenter.
    this.pubListActivityInjector =
        PubListActivityMembersInjector.create(
            PubPresenter_Factory.create(
                MembersInjectors.<PubPresenter>noOp(), dataManagerProvider));

    this.relayMsgActivityInjector =
        RelayMsgActivityMembersInjector.create(
            RelayMsgPresenter_Factory.create(
                MembersInjectors.<RelayMsgPresenter>noOp(), dataManagerProvider));

    // Created through PubDetailActivityInjectors, with a plural name unlike the other injector
    // classes, but it is called the same way, with a single presenter factory.
    this.pubDetailActivityInjector =
        PubDetailActivityInjectors.create(
            PubDetailPresenter_Factory.create(
                MembersInjectors.<PubDetailPresenter>noOp(), dataManagerProvider));

    this.chatGroupDetailActivityInjector =
        ChatGroupDetailActivityMembersInjector.create(
            ChatGroupDetailPresenter_Factory.create(
                MembersInjectors.<ChatGroupDetailPresenter>noOp(),
                dataManagerProvider));

    this.groupListActivityInjector =
        GroupListActivityMembersInjector.create(
            GroupListPresenter_Factory.create(
                MembersInjectors.<GroupListPresenter>noOp(),
                dataManagerProvider));

    // CreateGroupActivity is paired with ChatGroupPresenter, which, like the friend presenters,
    // gets no DataManager provider.
    this.createGroupActivityInjector =
        CreateGroupActivity_MembersInjector.create(
            ChatGroupPresenter_Factory.create(MembersInjectors.<ChatGroupPresenter>noOp()));

    this.packagesListActivityInjector =
        PackagesListActivityMembersInjector.create(
            PackagesListPresenter_Factory.create(
                MembersInjectors.<PackagesListPresenter>noOp(),
                dataManagerProvider));

    // PackagesActivity uses PackagePresenter, while PackagesListActivity above uses
    // PackagesListPresenter. The two screens have separate factories.
    this.packagesActivityInjector =
        PackagesActivityInjector.create(
            PackagePresenter_Factory.create(
                MembersInjectors.<PackagePresenter>noOp(), dataManagerProvider));

    this.addressBookActivityInjector =
        AddressBookActivityInjector.create(
            AddressBookPresenter_Factory.create(
                MembersInjectors.<AddressBookPresenter>noOp(),
                dataManagerProvider));

    // MessagePresenter also receives only the no-op members injector, so the message screen's
    // presenter gets no DataManager from this component.
    this.messageActivityInjector =
        MessageActivityInjector.create(
            MessagePresenter_Factory.create(MembersInjectors.<MessagePresenter>noOp()));

    this.phoneActivityInjector =
        PhoneActivityInjector.create(
            PhonePresenter_Factory.create(
                MembersInjectors.<PhonePresenter>noOp(), dataManagerProvider));

    this.choosePhoneActivityInjector =
        ChoosePhoneActivityMembersInjector.create(
            ChoosePhonePresenter_Factory.create(
                MembersInjectors.<ChoosePhonePresenter>noOp(),
                dataManagerProvider));

    // CountryCodeActivity is paired with CodePresenter.
    this.countryCodeActivityInjector =
        CountryCodeActivityInjector.create(
            CodePresenter_Factory.create(
                MembersInjectors.<CodePresenter>noOp(), dataManagerProvider));

    this.friendDataActivityInjector =
        FriendDataMembersInjector.create(
            FriendDataPresenter_Factory.create(
                MembersInjectors.<FriendDataPresenter>noOp(),
                dataManagerProvider));

    // DownLoadFileActivity is paired with DownloadPresenter; the capitalisation differs between
    // the two names.
    this.downLoadFileActivityInjector =
        DownLoadFileActivity_MembersInjector.create(
            DownloadPresenter_Factory.create(
                MembersInjectors.<DownloadPresenter>noOp(), dataManagerProvider));

    // MessageRecallActivity is paired with MsgRecallPresenter.
    this.messageRecallActivityInjector =
        MessageRecallActivityMembersInjector.create(
            MsgRecallPresenter_Factory.create(
                MembersInjectors.<MsgRecallPresenter>noOp(), dataManagerProvider));

    // RedPacketPresenter is the fifth presenter built without the DataManager provider, after
    // FriendPresenter, FriendListReqPresenter, ChatGroupPresenter and MessagePresenter.
    this.sendRedPacketActivityInjector =
        SendRedPacketActivity_MembersInjector.create(
            RedPacketPresenter_Factory.create(
                MembersInjectors.<RedPacketPresenter>noOp()));

    // The video call screen and the audio call screen below each get their own presenter type and
    // factory.
    this.videoChatViewActivityInjector =
        VideoChatViewActivityMembersInjector.create(
            ChatVideoPresenter_Factory.create(
                MembersInjectors.<ChatVideoPresenter>noOp(), dataManagerProvider));

    this.audioChatActivityInjector =
        AudioChatActivityMembersInjector.create(
            ChatAudioPresenter_Factory.create(
                MembersInjectors.<ChatAudioPresenter>noOp(), dataManagerProvider));

    this.discoveryActivityInjector =
        DiscoveryActivityMembersInjector.create(
            DiscoveryPresenter_Factory.create(
                MembersInjectors.<DiscoveryPresenter>noOp(), dataManagerProvider));

    // PCLoginActivity is paired with PcLoginPresenter through PcLoginActivityInjector; the class
    // names use different capitalisation.
    this.pCLoginActivityInjector =
        PcLoginActivityInjector.create(
            PcLoginPresenter_Factory.create(
                MembersInjectors.<PcLoginPresenter>noOp(), dataManagerProvider));

    this.voucherActivityInjector =
        VoucherActivityInjector.create(
            VoucherPresenter_Factory.create(
                MembersInjectors.<VoucherPresenter>noOp(), dataManagerProvider));

    this.voucherResultActivityInjector =
        VoucherResultActivityInjector.create(
            VoucherResultPresenter_Factory.create(
                MembersInjectors.<VoucherResultPresenter>noOp(),
                dataManagerProvider));
    // SendSmsActivity is paired with SmsPresenter.
    this.sendSmsActivityInjector =
        SendSmsActivityInjector.create(
            SmsPresenter_Factory.create(
                MembersInjectors.<SmsPresenter>noOp(),
                dataManagerProvider));
    // Final assignment. A new screen needs a field, a line here that creates its injector, and an
    // inject method that ActivityInjector declares and this class overrides.
    this.guideActivityInjector =
            GuideActivityMembersInjector.create(
                    GuidePresenter_Factory.create(
                            MembersInjectors.<GuidePresenter>noOp(),
                            dataManagerProvider));
  }

  /**
   * Takes the live activity and fills its fields through the injector built in initialize. The
   * component exists only after build(), which ran initialize, so the injector field is already
   * set when this is called.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    splashActivityInjector.injectMembers(splashActivity);
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  /**
   * Uses the injector built on chatPresenterProvider, the only presenter provider besides the
   * recovery one that is kept in a field.
   */
  @Override
  public void injectChatActivity(ChatActivity chatActivity) {
    chatActivityInjector.injectMembers(chatActivity);
  }

  @Override
  public void injectAuthActivity(AuthActivity authActivity) {
    authActivityInjector.injectMembers(authActivity);
  }

  @Override
  public void injectChatDetailActivity(ChatDetailActivity chatDetailActivity) {
    chatDetailActivityInjector.injectMembers(chatDetailActivity);
  }

  /**
   * The presenter behind this screen comes from FriendPresenter_Factory, which was given no
   * DataManager provider.
   */
  @Override
  public void injectAddFriendActivity(AddFriendActivithy addFriendActivithy) {
    addFriendActivityInjector.injectMembers(addFriendActivithy);
  }

  @Override
  public void injectAddFriendListActivity(AddFriendListActivity addFriendListActivity) {
    addFriendListActivityInjector.injectMembers(addFriendListActivity);
  }

  /**
   * This screen and FindCountByEmailActivity both get their presenter through
   * findCountPresenterProvider.
   */
  @Override
  public void injectFindCountActivity(FindCountActivity findCountActivity) {
    findCountActivityInjector.injectMembers(findCountActivity);
  }

  /**
   * Same presenter provider as injectFindCountActivity, through a separate injector object.
   */
  @Override
  public void injectFindCountByEmailActivity(FindCountByEmailActivity findCountByEmailActivity) {
    findCountByEmailActivityInjector.injectMembers(findCountByEmailActivity);
  }

  @Override
  public void injectUpdateInfoActivity(UpdateInfoActivity updateInfoActivity) {
    updateInfoActivityInjector.injectMembers(updateInfoActivity);
  }

  @Override
  public void injectAvatarActivity(AvatarActivity avatarActivity) {
    avatarActivityInjector.injectMembers(avatarActivity);
  }

  @Override
  public void injectBindEmailActivity(BindEmailActivity bindEmailActivity) {
    bindEmailActivityInjector.injectMembers(bindEmailActivity);
  }

  @Override
  public void injectBindPhoneActivity(BindPhoneActivity bindPhoneActivity) {
    bindPhoneActivityInjector.injectMembers(bindPhoneActivity);
  }

  @Override
  public void injectSearchContactsActivity(SearchContactsActivity searchContactsActivity) {
    searchContactsActivityInjector.injectMembers(searchContactsActivity);
  }

  @Override
  public void injectSearchAllActivity(SearchAllActivity searchAllActivity) {
    searchAllActivityInjector.injectMembers(searchAllActivity);
  }

  @Override
  public void injectSearchPubActivity(SearchPubActivity searchPubActivity) {
    searchPubActivityInjector.injectMembers(searchPubActivity);
  }

  @Override
  public void injectPubListActivity(PubListActivity pubListActivity) {
    pubListActivityInjector.injectMembers(pubListActivity);
  }

  @Override
  public void injectRelayMsgActivity(RelayMsgActivity relayMsgActivity) {
    relayMsgActivityInjector.injectMembers(relayMsgActivity);
  }

  @Override
  public void injectPubDetailActivity(PubDetailActivity pubDetailActivity) {
    pubDetailActivityInjector.injectMembers(pubDetailActivity);
  }

  @Override
  public void injectChatGroupDetailActivity(ChatGroupDetailActivity chatGroupDetailActivity) {
    chatGroupDetailActivityInjector.injectMembers(chatGroupDetailActivity);
  }

  @Override
  public void injectGroupListActivity(GroupListActivity groupListActivity) {
    groupListActivityInjector.injectMembers(groupListActivity);
  }

  @Override
  public void injectCreateGroupActivity(CreateGroupActivity createGroupActivity) {
    createGroupActivityInjector.injectMembers(createGroupActivity);
  }

  @Override
  public void injectPackagesListActivity(PackagesListActivity packagesListActivity) {
    packagesListActivityInjector.injectMembers(packagesListActivity);
  }

  @Override
  public void injectPackagesActivity(PackagesActivity packagesActivity) {
    packagesActivityInjector.injectMembers(packagesActivity);
  }

  @Override
  public void injectAddressBookActivity(AddressBookActivity addressBookActivity) {
    addressBookActivityInjector.injectMembers(addressBookActivity);
  }

  /**
   * The message screen's presenter is one of the five built without the DataManager provider.
   */
  @Override
  public void injectMessageActivity(MessageActivity messageActivity) {
    messageActivityInjector.injectMembers(messageActivity);
  }

  @Override
  public void injectPhoneActivity(PhoneActivity phoneActivity) {
    phoneActivityInjector.injectMembers(phoneActivity);
  }

  @Override
  public void injectChoosePhoneActivity(ChoosePhoneActivity choosePhoneActivity) {
    choosePhoneActivityInjector.injectMembers(choosePhoneActivity);
  }

  @Override
  public void injectCountryCodeActivity(CountryCodeActivity countryCodeActivity) {
    countryCodeActivityInjector.injectMembers(countryCodeActivity);
  }

  @Override
  public void injectFriendDataActivity(FriendDataActivity friendDataActivity) {
    friendDataActivityInjector.injectMembers(friendDataActivity);
  }

  @Override
  public void injectDownLoadFileActivity(DownLoadFileActivity downLoadFileActivity) {
    downLoadFileActivityInjector.injectMembers(downLoadFileActivity);
  }

  @Override
  public void injectMessageRecallActivity(MessageRecallActivity messageRecallActivity) {
    messageRecallActivityInjector.injectMembers(messageRecallActivity);
  }

  /**
   * Through this component, no DataManager reaches this screen's presenter, because
   * RedPacketPresenter_Factory was given only the no-op injector.
   */
  @Override
  public void injectSendRedPacketActivity(SendRedPacketActivity sendRedPacketActivity) {
    sendRedPacketActivityInjector.injectMembers(sendRedPacketActivity);
  }

  @Override
  public void injectVideoChatViewActivity(VideoChatViewActivity videoChatViewActivity) {
    videoChatViewActivityInjector.injectMembers(videoChatViewActivity);
  }

  @Override
  public void injectAudioChatActivity(AudioChatActivity audioChatActivity) {
    audioChatActivityInjector.injectMembers(audioChatActivity);
  }

  @Override
  public void injectDiscoveryActivity(DiscoveryActivity discoveryActivity) {
    discoveryActivityInjector.injectMembers(discoveryActivity);
  }

  @Override
  public void injectPCLoginActivity(PCLoginActivity pCLoginActivity) {
    pCLoginActivityInjector.injectMembers(pCLoginActivity);
  }

  @Override
  public void injectVoucherActivity(VoucherActivity voucherActivity) {
    voucherActivityInjector.injectMembers(voucherActivity);
  }

  @Override
  public void injectVoucherResultActivity(VoucherResultActivity voucherResultActivity) {
    voucherResultActivityInjector.injectMembers(voucherResultActivity);
  }

  @Override
  public void injectSendSmsActivity(SendSmsActivity sendSmsActivity) {
    sendSmsActivityInjector.injectMembers(sendSmsActivity);
  }

  @Override
  public void injectGuideActivity(GuideActivity guideActivity) {
    guideActivityInjector.injectMembers(guideActivity);
  }

  /**
   * Collects the two inputs that initialize reads. Each setter rejects null at once and returns
   * this for chaining, and build() checks that both were set. A missing module therefore fails
   * when the component is built, not on the first inject call.
   */
  public static final class AppComponentBuilder {
    /**
     * Holds an ActivityHolder, which initialize passes to ActivityProvider.create.
     */
    private ActivityHolder appModule;

    /**
     * Holds an AppComponent whose getDataManager backs the shared Provider<DataManager>.
     */
    private AppComponent serviceModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private AppComponentBuilder() {}

    /**
     * Checks run in field order. With neither setter called, the message names ActivityHolder.
     * With only setAppModule(holder) called, the first check passes and the exception names
     * AppComponent's canonical class name.
     */
    public ActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument makes Preconditions.checkNotNull throw here, at the call site, instead of
     * leaving the field unset for build() to report. Calling this twice keeps the last value.
     */
    public AppComponentBuilder setAppModule(ActivityHolder appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as setAppModule; the last call wins. initialize reads this value once, when
     * it creates the AppRepositoryProvider, which then keeps the reference.
     */
    public AppComponentBuilder setServiceModule(AppComponent serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }

  /**
   * Adapts an AppComponent to Provider<DataManager>, so presenter factories can depend on a plain
   * provider instead of the component type.
   */
  private static class AppRepositoryProvider implements Provider<DataManager> {
    /**
     * Final and fixed at construction, so every get() goes to the same AppComponent.
     */
    private final AppComponent appRepositoryModule;

    AppRepositoryProvider(AppComponent appRepositoryModule) {
      this.appRepositoryModule = appRepositoryModule;
    }

    @Override
    public DataManager get() {
      // Asks the AppComponent on every call, with no caching here. A null DataManager makes
      // checkNotNull throw with the message below instead of handing null to a presenter factory.
      return Preconditions.checkNotNull(
          appRepositoryModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
