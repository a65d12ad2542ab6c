/*
 * Dagger members injector for SearchContactsActivity. It holds one SearchContactPresenter provider
 * and, on each injection, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.search.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.search.SearchContactPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchContactsActivityMembersInjector implements MembersInjector<SearchContactsActivity> {
  private final Provider<SearchContactPresenter> presenterProvider;

  public SearchContactsActivityMembersInjector(
      Provider<SearchContactPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SearchContactsActivity> create(
      Provider<SearchContactPresenter> presenterProvider) {
    return new SearchContactsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchContactsActivity instance) {
    // A null target fails at once with a NullPointerException, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
