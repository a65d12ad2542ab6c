package com.qz.lockmsg.presenter.guide;

import c.a.b_2;
import c.a.c_2;

import e.a.a_2;

import com.qz.lockmsg.data.DataManager;

/**
 * Builds a GuidePresenter from the DataManager provider and the members injector.
 */
public final class GuidePresenter_Factory implements b_2<GuidePresenter> {
  private final c.b_2<GuidePresenter> guidePresenterMembersInjector;

  private final a_2<DataManager> dataManagerProvider;

  public GuidePresenter_Factory(
      c.b_2<GuidePresenter> guidePresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    this.guidePresenterMembersInjector = guidePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GuidePresenter get() {
    // Every get() constructs a new presenter and looks up the provider again. The value returned
    // is c_2.a's result.
    return c_2.a(
        guidePresenterMembersInjector, new GuidePresenter(dataManagerProvider.get()));
  }

  public static b_2<GuidePresenter> create(
      c.b_2<GuidePresenter> guidePresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    return new GuidePresenter_Factory(guidePresenterMembersInjector, dataManagerProvider);
  }
}
