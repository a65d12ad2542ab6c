/*
 * Assembles the application-wide object graph from module factories, using Dagger's Provider and
 * DoubleCheck types: initialize wires each factory to the providers it depends on, and the getters
 * hand out the results. One OkHttp client and one Retrofit builder feed three Retrofit instances,
 * each turned into one API. The three APIs are merged into a delegating service that feeds the
 * data source and then the DataManager, along with the chat DAO and the preferences store. Most
 * providers are wrapped in DoubleCheck, so each creates its object once per component and returns
 * that same object afterwards.
 */
package com.qz.lockmsg.di;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.di.module.AppModule;
import com.qz.lockmsg.di.module.AppProvider;
import com.qz.lockmsg.di.module.AppServiceProvider;
import com.qz.lockmsg.di.module.CacheSourceProvider;
import com.qz.lockmsg.di.module.DataSourceProvider;
import com.qz.lockmsg.di.module.LoginApiProvider;
import com.qz.lockmsg.di.module.MessageApiProvider;
import com.qz.lockmsg.di.module.NetModule;
import com.qz.lockmsg.di.module.OkHttpBuilderProvider;
import com.qz.lockmsg.di.module.OkHttpClientProvider;
import com.qz.lockmsg.di.module.RepositoryProvider;
import com.qz.lockmsg.di.module.RetrofitBuilderProvider;
import com.qz.lockmsg.di.module.RetrofitCustomProvider;
import com.qz.lockmsg.di.module.RetrofitDefaultProvider;
import com.qz.lockmsg.di.module.RetrofitProvider;
import com.qz.lockmsg.di.module.UserApiProvider;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.db.ChatDao;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.db.RealmChatDaoProvider;
import com.qz.lockmsg.api.ApiServiceFactory;
import com.qz.lockmsg.api.DelegatingApiService;
import com.qz.lockmsg.api.ApiService;
import com.qz.lockmsg.api2.PaymentApi;
import com.qz.lockmsg.api2.RoomApi;
import com.qz.lockmsg.prefs.PrefsStore;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.prefs.SharedPrefsStoreProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  private Provider<LockMsgApp> contextProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<com.qz.lockmsg.api2.ApiService> apiServiceProvider;

  private Provider<Retrofit> retrofit2Provider;

  private Provider<PaymentApi> service2Provider;

  private Provider<Retrofit> retrofit3Provider;

  private Provider<RoomApi> service3Provider;

  private Provider<DelegatingApiService> repositoryProvider;

  private Provider<ApiService> modelProvider;

  private Provider<ChatDao> helperProvider;

  private Provider<PrefsStore> factoryProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * Private so construction goes through AppComponentBuilder.build, which makes sure appModule and
   * networkModule are set before initialize reads them.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters: each create call receives provider fields by value, so a field must be assigned
   * before any line that passes it; moving okHttpClientProvider below retrofitProvider, for
   * example, would hand null to RetrofitProvider.create.
   */
  private void initialize(final AppComponentBuilder builder) {

    this.contextProvider = DoubleCheck.provider(AppProvider.create(builder.appModule));

    this.retrofitBuilderProvider =
        DoubleCheck.provider(RetrofitBuilderProvider.create(builder.networkModule));

    this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderProvider.create(builder.networkModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientProvider.create(builder.networkModule, okHttpBuilderProvider));

    // All three Retrofit providers receive the same builder and client providers, and both of
    // those are DoubleCheck-cached, so they share one builder and one client.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitProvider.create(
                builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));

    this.apiServiceProvider = DoubleCheck.provider(LoginApiProvider.create(builder.networkModule, retrofitProvider));

    this.retrofit2Provider =
        DoubleCheck.provider(
            RetrofitCustomProvider.create(
                builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));

    this.service2Provider =
        DoubleCheck.provider(UserApiProvider.create(builder.networkModule, retrofit2Provider));

    this.retrofit3Provider =
        DoubleCheck.provider(
            RetrofitDefaultProvider.create(
                builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));

    this.service3Provider =
        DoubleCheck.provider(MessageApiProvider.create(builder.networkModule, retrofit3Provider));

    // Not wrapped in DoubleCheck, so each get on it may build a new DelegatingApiService; within
    // this class only modelProvider reads it, and modelProvider caches its own result.
    this.repositoryProvider =
        ApiServiceFactory.create(
            apiServiceProvider,
            service2Provider,
            service3Provider);

    this.modelProvider = DoubleCheck.provider(DataSourceProvider.create(builder.appModule, repositoryProvider));

    this.helperProvider =
        DoubleCheck.provider(AppServiceProvider.create(builder.appModule, RealmChatDaoProvider.getProvider()));

    this.factoryProvider =
        DoubleCheck.provider(CacheSourceProvider.create(builder.appModule, SharedPrefsStoreProvider.provider()));

    this.dataManagerProvider =
        DoubleCheck.provider(
            RepositoryProvider.create(
                builder.appModule, modelProvider, helperProvider, factoryProvider));
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public RealmChatDao getNetworkHelper() {
    // Returns a fresh RealmChatDao on every call, unlike getChatDao, which returns the single
    // instance cached by helperProvider.
    return new RealmChatDao();
  }

  @Override
  public SharedPrefsStore getPhoneHelper() {
    // Likewise returns a new SharedPrefsStore on each call, separate from the one getPrefsStore
    // returns.
    return new SharedPrefsStore();
  }

  @Override
  public LockMsgApp getContext() {
    return contextProvider.get();
  }

  @Override
  public SharedPrefsStore getPrefsStore() {
    // The field is typed PrefsStore, so this cast relies on CacheSourceProvider yielding a
    // SharedPrefsStore; any other PrefsStore would raise ClassCastException here.
    return (SharedPrefsStore) factoryProvider.get();
  }

  @Override
  public RealmChatDao getChatDao() {
    // The same applies here: helperProvider is typed ChatDao but is cast to RealmChatDao.
    return (RealmChatDao) helperProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private NetModule networkModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      // AppModule is mandatory because the context, data source, DAO, prefs and DataManager
      // providers all take it, so a missing module fails at build rather than at first use.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // NetModule, by contrast, falls back to a default instance, so calling setNetworkModule is
      // optional.
      if (networkModule == null) {
        this.networkModule = new NetModule();
      }
      // Each build call creates a separate component with its own cached objects.
      return new AppComponentImpl(this);
    }

    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBuilder setNetworkModule(NetModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
