package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.data.DataManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Every get() builds a new presenter with a DataManager taken from the provider at that moment.
 */
public final class DownloadPresenter_Factory implements Factory<DownloadPresenter> {
  private final MembersInjector<DownloadPresenter> downloadPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DownloadPresenter_Factory(
      MembersInjector<DownloadPresenter> downloadPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.downloadPresenterMembersInjector = downloadPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DownloadPresenter get() {
    // Members are injected after construction, so injected fields are unset inside the
    // constructor.
    return MembersInjectors.injectMembers(
        downloadPresenterMembersInjector, new DownloadPresenter(dataManagerProvider.get()));
  }

  /**
   * Builds the same factory as the constructor.
   */
  public static Factory<DownloadPresenter> create(
      MembersInjector<DownloadPresenter> downloadPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DownloadPresenter_Factory(downloadPresenterMembersInjector, dataManagerProvider);
  }
}
