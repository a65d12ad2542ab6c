/*
 * Lists the fragments that can be injected, with one void method per concrete fragment class;
 * FragmentComponentImpl implements each one by passing the fragment to a prebuilt MembersInjector.
 */
package com.qz.lockmsg.di;

public interface FragmentInjector {

    void injectChatFunctionFragment(com.qz.lockmsg.ui.chat.frag.ChatFunctionFragment chatFunctionFragment);

    void injectAddressBookFragment(com.qz.lockmsg.ui.main.frag.AddressBookFragment addressBookFragment);

    void injectMessageFragment(com.qz.lockmsg.ui.main.frag.MessageFragment messageFragment);

    void injectPhoneFragment(com.qz.lockmsg.ui.main.frag.PhoneFragment phoneFragment);

    void injectPubListFragment(com.qz.lockmsg.ui.main.frag.PubListFragment pubListFragment);

    void injectMessageRecallFragment(com.qz.lockmsg.ui.my.frag.MessageRecallFragment messageRecallFragment);

}
