/*
 * Declares one injection entry point per activity screen, each a void method taking the activity
 * instance to fill in, grouped by the ui sub-package the activity lives in (chat, friend, login,
 * main, my, number, redpacket, search, setting, sms). It has the same one-method-per-class shape
 * as FragmentInjector, which FragmentComponentImpl implements by handing each fragment to a
 * MembersInjector built ahead of time. Every method returns nothing, so a caller sees the outcome
 * only in the fields of the activity it passed in.
 */
package com.qz.lockmsg.di;

/**
 * Each parameter names one concrete activity class, so a new screen that needs injection must get
 * its own method here; no existing method covers it.
 */
public interface ActivityInjector {
    /**
     * Guide and splash screens sit at the ui package root, outside the grouped sub-packages below.
     */
    void injectGuideActivity(com.qz.lockmsg.ui.GuideActivity guideAct);
    void injectSplashActivity(com.qz.lockmsg.ui.SplashActivity splashAct);

    //chat
    void injectAudioChatActivity(com.qz.lockmsg.ui.chat.act.AudioChatActivity audioChatAct);
    void injectChatActivity(com.qz.lockmsg.ui.chat.act.ChatActivity chatAct);
    void injectChatDetailActivity(com.qz.lockmsg.ui.chat.act.ChatDetailActivity chatDetailAct);
    void injectChatGroupDetailActivity(com.qz.lockmsg.ui.chat.act.ChatGroupDetailActivity chatGroupDetailAct);
    void injectCreateGroupActivity(com.qz.lockmsg.ui.chat.act.CreateGroupActivity createGroupAct);
    void injectDownLoadFileActivity(com.qz.lockmsg.ui.chat.act.DownLoadFileActivity downLoadFileAct);
    void injectGroupListActivity(com.qz.lockmsg.ui.chat.act.GroupListActivity groupListAct);
    void injectPubDetailActivity(com.qz.lockmsg.ui.chat.act.PubDetailActivity pubDetailAct);
    void injectRelayMsgActivity(com.qz.lockmsg.ui.chat.act.RelayMsgActivity relayMsgAct);
    void injectVideoChatViewActivity(com.qz.lockmsg.ui.chat.act.VideoChatViewActivity videoChatAct);
    //friend
    void injectAddFriendActivity(com.qz.lockmsg.ui.friend.act.AddFriendActivithy addFriendAct);
    /**
     * Method names do not always match the parameter type exactly, so callers should go by the
     * parameter type when picking a method.
     */
    void injectAddFriendListActivity(com.qz.lockmsg.ui.friend.act.AddFriendListActivity addFriendListAct);
    void injectFriendDataActivity(com.qz.lockmsg.ui.friend.act.FriendDataActivity friendDataActivity);
    //login
    void injectFindCountActivity(com.qz.lockmsg.ui.login.act.FindCountActivity findCountAct);
    void injectFindCountByEmailActivity(com.qz.lockmsg.ui.login.act.FindCountByEmailActivity findCountByEmailAct);
    void injectLoginActivity(com.qz.lockmsg.ui.login.act.LoginActivity loginAct);
    void injectPCLoginActivity(com.qz.lockmsg.ui.login.act.PCLoginActivity pcLoginActivity);
    //main
    void injectAddressBookActivity(com.qz.lockmsg.ui.main.act.AddressBookActivity addressBookActivity);
    void injectMainActivity(com.qz.lockmsg.ui.main.act.MainActivity mainActivity);
    void injectMessageActivity(com.qz.lockmsg.ui.main.act.MessageActivity messageActivity);
    void injectPackagesActivity(com.qz.lockmsg.ui.main.act.PackagesActivity packagesActivity);
    void injectPhoneActivity(com.qz.lockmsg.ui.main.act.PhoneActivity phoneActivity);
    void injectPubListActivity(com.qz.lockmsg.ui.main.act.PubListActivity pubListActivity);
    //my
    void injectAvatarActivity(com.qz.lockmsg.ui.my.act.AvatarActivity avatarActivity);
    void injectBindEmailActivity(com.qz.lockmsg.ui.my.act.BindEmailActivity bindEmailActivity);
    void injectBindPhoneActivity(com.qz.lockmsg.ui.my.act.BindPhoneActivity bindPhoneActivity);
    void injectDiscoveryActivity(com.qz.lockmsg.ui.my.act.DiscoveryActivity discoveryActivity);
    void injectMessageRecallActivity(com.qz.lockmsg.ui.my.act.MessageRecallActivity messageRecallActivity);
    void injectPackagesListActivity(com.qz.lockmsg.ui.my.act.PackagesListActivity packagesListActivity);
    void injectUpdateInfoActivity(com.qz.lockmsg.ui.my.act.UpdateInfoActivity updateInfoActivity);
    //number
    void injectChoosePhoneActivity(com.qz.lockmsg.ui.number.act.ChoosePhoneActivity choosePhoneActivity);
    //redPacket
    void injectSendRedPacketActivity(com.qz.lockmsg.ui.redpacket.ui.SendRedPacketActivity sendRedPacketActivity);
    //search
    void injectSearchAllActivity(com.qz.lockmsg.ui.search.act.SearchAllActivity searchAllActivity);
    void injectSearchContactsActivity(com.qz.lockmsg.ui.search.act.SearchContactsActivity searchContactsActivity);
    void injectSearchPubActivity(com.qz.lockmsg.ui.search.act.SearchPubActivity searchPubActivity);
    //setting
    void injectAuthActivity(com.qz.lockmsg.ui.setting.ui.AuthActivity authActivity);
    void injectVoucherActivity(com.qz.lockmsg.ui.setting.ui.VoucherActivity voucherActivity);
    void injectVoucherResultActivity(com.qz.lockmsg.ui.setting.ui.VoucherResultActivity voucherResultActivity);
    //sms
    void injectCountryCodeActivity(com.qz.lockmsg.ui.sms.act.CountryCodeActivity countryCodeActivity);
    void injectSendSmsActivity(com.qz.lockmsg.ui.sms.act.SendSmsActivity sendSmsActivity);

}
