package com.qz.lockmsg.presenter.login;

import c.a.b_2;
import c.a.c_2;

import e.a.a_2;

import com.qz.lockmsg.data.DataManager;

/**
 * Builds a PcLoginPresenter from the DataManager provider and the members injector.
 */
public final class PcLoginPresenter_Factory implements b_2<PcLoginPresenter> {
  private final c.b_2<PcLoginPresenter> pcLoginPresenterMembersInjector;

  private final a_2<DataManager> dataManagerProvider;

  public PcLoginPresenter_Factory(
      c.b_2<PcLoginPresenter> pcLoginPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    this.pcLoginPresenterMembersInjector = pcLoginPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PcLoginPresenter get() {
    // Each get() creates a fresh presenter with a new dataManagerProvider.get() call and returns
    // c_2.a's result.
    return c_2.a(
        pcLoginPresenterMembersInjector, new PcLoginPresenter(dataManagerProvider.get()));
  }

  public static b_2<PcLoginPresenter> create(
      c.b_2<PcLoginPresenter> pcLoginPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    return new PcLoginPresenter_Factory(pcLoginPresenterMembersInjector, dataManagerProvider);
  }
}
