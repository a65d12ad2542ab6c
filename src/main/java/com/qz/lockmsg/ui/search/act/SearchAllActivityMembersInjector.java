/*
 * Dagger members injector for SearchAllActivity. It holds one SearchAllPresenter provider and, on
 * each injection, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.search.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.search.SearchAllPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchAllActivityMembersInjector implements MembersInjector<SearchAllActivity> {
  private final Provider<SearchAllPresenter> presenterProvider;

  public SearchAllActivityMembersInjector(Provider<SearchAllPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SearchAllActivity> create(
      Provider<SearchAllPresenter> presenterProvider) {
    return new SearchAllActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchAllActivity instance) {
    // A null target fails at once with a NullPointerException, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
