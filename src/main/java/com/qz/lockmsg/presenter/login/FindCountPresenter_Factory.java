package com.qz.lockmsg.presenter.login;

import c.a.b_2;
import c.a.c_2;

import e.a.a_2;

import com.qz.lockmsg.data.DataManager;

/**
 * Builds a FindCountPresenter from the DataManager provider and the members injector.
 */
public final class FindCountPresenter_Factory implements b_2<FindCountPresenter> {
  private final c.b_2<FindCountPresenter> findCountPresenterMembersInjector;

  private final a_2<DataManager> dataManagerProvider;

  public FindCountPresenter_Factory(
      c.b_2<FindCountPresenter> findCountPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    this.findCountPresenterMembersInjector = findCountPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FindCountPresenter get() {
    // Each get() makes a new presenter and calls dataManagerProvider.get() again. The value
    // returned is c_2.a's result.
    return c_2.a(
        findCountPresenterMembersInjector, new FindCountPresenter(dataManagerProvider.get()));
  }

  public static b_2<FindCountPresenter> create(
      c.b_2<FindCountPresenter> findCountPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    return new FindCountPresenter_Factory(findCountPresenterMembersInjector, dataManagerProvider);
  }
}
