/*
 * Dagger members injector for SearchPubActivity. It holds one PubSearchPresenter provider and, on
 * each injection, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.search.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.pub.PubSearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchPubActivityMembersInjector implements MembersInjector<SearchPubActivity> {
  private final Provider<PubSearchPresenter> presenterProvider;

  public SearchPubActivityMembersInjector(Provider<PubSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SearchPubActivity> create(
      Provider<PubSearchPresenter> presenterProvider) {
    return new SearchPubActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchPubActivity instance) {
    // A null target fails at once with a NullPointerException, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
