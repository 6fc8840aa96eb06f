/*
 * Builds the app's injector from an AppModule and fills the fields of each activity and fragment
 * it serves. The Builder requires an AppModule before build. AppInjectorImpl wraps the
 * Application, SharedPreferences and AdView bindings in DoubleCheck providers, created once in
 * initialize, so every target served by one injector gets the same SharedPreferences and the same
 * AdView. The two realtime database configs are asked of the module on every injection, with no
 * caching in this class. Each public inject call forwards to a private helper, which hands the
 * values to that target's members injector.
 */
package jcp.gogogopromo.anime.renew.injection.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdView;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jcp.gogogopromo.anime.renew.MainActivity;
import jcp.gogogopromo.anime.renew.MainActivity_MembersInjector;
import jcp.gogogopromo.anime.renew.PlayerActivity;
import jcp.gogogopromo.anime.renew.PlayerActivity_MembersInjector;
import jcp.gogogopromo.anime.renew.SplashActivity;
import jcp.gogogopromo.anime.renew.SplashActivity_MembersInjector;
import jcp.gogogopromo.anime.renew.WebOldPlayerActivity;
import jcp.gogogopromo.anime.renew.WebOldPlayerActivity_MembersInjector;
import jcp.gogogopromo.anime.renew.injection.module.AppModule;
import jcp.gogogopromo.anime.renew.injection.module.AppModule_Application$app_releaseFactory;
import jcp.gogogopromo.anime.renew.injection.module.AppModule_ProvideGlobalAdViewFactory;
import jcp.gogogopromo.anime.renew.injection.module.AppModule_ProvideRealtimeDatabaseAppConfigFactory;
import jcp.gogogopromo.anime.renew.injection.module.AppModule_ProvideRealtimeDatabaseFactory;
import jcp.gogogopromo.anime.renew.injection.module.AppModule_ProvidesSharedPreferences$app_releaseFactory;
import jcp.gogogopromo.anime.renew.ui.common.SimpleFragment;
import jcp.gogogopromo.anime.renew.ui.common.SimpleFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.episode.EpisodeFragment;
import jcp.gogogopromo.anime.renew.ui.episode.EpisodeFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.etc.EtcFragment;
import jcp.gogogopromo.anime.renew.ui.etc.EtcFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.history.HistoryFragment;
import jcp.gogogopromo.anime.renew.ui.history.HistoryFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.link.LinkFragment;
import jcp.gogogopromo.anime.renew.ui.link.LinkFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.mylist.MylistFragment;
import jcp.gogogopromo.anime.renew.ui.mylist.MylistFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.onair.OnairFragment;
import jcp.gogogopromo.anime.renew.ui.onair.OnairFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildFragment;
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.pack.PackFragment;
import jcp.gogogopromo.anime.renew.ui.pack.PackFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.recent.RecentFragment;
import jcp.gogogopromo.anime.renew.ui.recent.RecentFragment_MembersInjector;
import jcp.gogogopromo.anime.renew.ui.search.SearchFragment;
import jcp.gogogopromo.anime.renew.ui.search.SearchFragment_MembersInjector;

public final class DaggerAppInjector {
  /**
   * The private constructor means callers must go through builder().
   */
  private DaggerAppInjector() {}

  /**
   * Each call returns a fresh Builder with no module set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with a NullPointerException, before build is reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppInjector build() {
      // Calling build without ever setting appModule throws an IllegalStateException instead of
      // creating an injector with a null module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppInjectorImpl(appModule);
    }
  }

  private static final class AppInjectorImpl implements AppInjector {
    /**
     * Kept so the helpers can ask the module for the two realtime database configs on each
     * injection.
     */
    private final AppModule appModule;

    private final AppInjectorImpl appInjectorImpl = this;

    private Provider<Application> application$app_releaseProvider;

    /**
     * Memoized by DoubleCheck: the first get creates the preferences through the module, and later
     * gets return that same object.
     */
    private Provider<SharedPreferences> providesSharedPreferences$app_releaseProvider;

    private Provider<AdView> provideGlobalAdViewProvider;

    private AppInjectorImpl(AppModule appModuleParam) {
      this.appModule = appModuleParam;
      // initialize must run before any inject call, because the helpers call get on the providers
      // it assigns.
      initialize(appModuleParam);

    }

    private void initialize(final AppModule appModuleParam) {
      // The Application provider is created first because the SharedPreferences factory on the
      // next line takes it as a dependency. Swapping the two lines would pass a null provider.
      this.application$app_releaseProvider = DoubleCheck.provider(AppModule_Application$app_releaseFactory.create(appModuleParam));
      this.providesSharedPreferences$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesSharedPreferences$app_releaseFactory.create(appModuleParam, application$app_releaseProvider));
      // The AdView factory takes only the module, so it does not depend on the Application
      // provider.
      this.provideGlobalAdViewProvider = DoubleCheck.provider(AppModule_ProvideGlobalAdViewFactory.create(appModuleParam));
    }

    @Override
    public void inject(SplashActivity activity) {
      // Each inject method forwards to its private helper and discards the returned instance,
      // which @CanIgnoreReturnValue allows.
      injectSplashActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(WebOldPlayerActivity activity) {
      injectWebOldPlayerActivity(activity);
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    @Override
    public void inject(OnairFragment fragment) {
      injectOnairFragment(fragment);
    }

    @Override
    public void inject(OnairChildFragment fragment) {
      injectOnairChildFragment(fragment);
    }

    @Override
    public void inject(SimpleFragment fragment) {
      injectSimpleFragment(fragment);
    }

    @Override
    public void inject(EpisodeFragment fragment) {
      injectEpisodeFragment(fragment);
    }

    @Override
    public void inject(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    @Override
    public void inject(LinkFragment fragment) {
      injectLinkFragment(fragment);
    }

    @Override
    public void inject(RecentFragment fragment) {
      injectRecentFragment(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(EtcFragment fragment) {
      injectEtcFragment(fragment);
    }

    @Override
    public void inject(PackFragment fragment) {
      injectPackFragment(fragment);
    }

    @Override
    public void inject(MylistFragment fragment) {
      injectMylistFragment(fragment);
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // On the first injection from this injector, this get creates the Application and then the
      // SharedPreferences. Later injections reuse both.
      SplashActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity gets the preferences plus both configs, with the first config injected as
      // baseConfig.
      MainActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      // The module is asked again for each injection, so any reuse of the config object depends on
      // the module alone.
      MainActivity_MembersInjector.injectBaseConfig(instance, AppModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(appModule));
      MainActivity_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private WebOldPlayerActivity injectWebOldPlayerActivity(WebOldPlayerActivity instance) {
      // WebOldPlayerActivity and PlayerActivity receive the same three values: preferences, config
      // and app config.
      WebOldPlayerActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      WebOldPlayerActivity_MembersInjector.injectConfig(instance, AppModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(appModule));
      WebOldPlayerActivity_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      PlayerActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      PlayerActivity_MembersInjector.injectConfig(instance, AppModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(appModule));
      PlayerActivity_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private OnairFragment injectOnairFragment(OnairFragment instance) {
      // OnairFragment gets preferences, app config and the shared AdView, but not the base
      // realtime config.
      OnairFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      OnairFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      // This is the single memoized AdView. The same instance also goes to the Simple, Episode,
      // History, Link, Recent, Search and Etc fragments.
      OnairFragment_MembersInjector.injectGlobalAdView(instance, provideGlobalAdViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnairChildFragment injectOnairChildFragment(OnairChildFragment instance) {
      // OnairChildFragment receives only the two configs, with no preferences and no AdView.
      OnairChildFragment_MembersInjector.injectConfig(instance, AppModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(appModule));
      OnairChildFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private SimpleFragment injectSimpleFragment(SimpleFragment instance) {
      // SimpleFragment, EpisodeFragment, HistoryFragment and RecentFragment all take the same
      // three values in the same order: preferences, app config and AdView.
      SimpleFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      SimpleFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      SimpleFragment_MembersInjector.injectGlobalAdView(instance, provideGlobalAdViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EpisodeFragment injectEpisodeFragment(EpisodeFragment instance) {
      EpisodeFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      EpisodeFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      EpisodeFragment_MembersInjector.injectGlobalAdView(instance, provideGlobalAdViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      HistoryFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      HistoryFragment_MembersInjector.injectGlobalAdView(instance, provideGlobalAdViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LinkFragment injectLinkFragment(LinkFragment instance) {
      LinkFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      // LinkFragment and SearchFragment are the fragments that receive all four values:
      // preferences, config, app config and AdView.
      LinkFragment_MembersInjector.injectConfig(instance, AppModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(appModule));
      LinkFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      LinkFragment_MembersInjector.injectGlobalAdView(instance, provideGlobalAdViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecentFragment injectRecentFragment(RecentFragment instance) {
      RecentFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      RecentFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      RecentFragment_MembersInjector.injectGlobalAdView(instance, provideGlobalAdViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      SearchFragment_MembersInjector.injectConfig(instance, AppModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(appModule));
      SearchFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      SearchFragment_MembersInjector.injectGlobalAdView(instance, provideGlobalAdViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EtcFragment injectEtcFragment(EtcFragment instance) {
      EtcFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferences$app_releaseProvider.get());
      // Like MainActivity, EtcFragment receives the first realtime config through injectBaseConfig
      // instead of injectConfig.
      EtcFragment_MembersInjector.injectBaseConfig(instance, AppModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(appModule));
      EtcFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      EtcFragment_MembersInjector.injectGlobalAdView(instance, provideGlobalAdViewProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PackFragment injectPackFragment(PackFragment instance) {
      // PackFragment matches OnairChildFragment and receives only the two configs.
      PackFragment_MembersInjector.injectConfig(instance, AppModule_ProvideRealtimeDatabaseFactory.provideRealtimeDatabase(appModule));
      PackFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private MylistFragment injectMylistFragment(MylistFragment instance) {
      // MylistFragment receives only the app config, so it never touches the memoized providers.
      MylistFragment_MembersInjector.injectAppConfig(instance, AppModule_ProvideRealtimeDatabaseAppConfigFactory.provideRealtimeDatabaseAppConfig(appModule));
      return instance;
    }
  }
}
