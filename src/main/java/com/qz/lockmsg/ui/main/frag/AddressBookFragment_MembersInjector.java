/*
 * Members injector for AddressBookFragment. It keeps a provider of AddressBookPresenter. On
 * injectMembers it hands the fragment and that provider to the shared base-fragment injector,
 * which fills the presenter field that the fragment reads as mPresenter.
 */
package com.qz.lockmsg.ui.main.frag;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseFragment_MembersInjector;
import com.qz.lockmsg.presenter.maillist.AddressBookPresenter;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector
  implements MembersInjector<AddressBookFragment> {
  private final Provider<AddressBookPresenter> presenterProvider;

  public AddressBookFragment_MembersInjector(Provider<AddressBookPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressBookFragment> create(
      Provider<AddressBookPresenter> presenterProvider) {
    return new AddressBookFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Null instances are rejected above, so the shared BaseFragment routine always receives a real
    // fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
