/*
 * Copies three provided values into a MainActivity: SharedPreferences into sharedPreferences, a
 * Config into baseConfig and an AppConfig into appConfig. injectMembers calls each provider's get
 * once per call, in that order, and hands the results to the static inject methods. Those methods
 * can also be called directly with values already in hand. Fields are assigned directly, so they
 * must be accessible from this package.
 */
package jcp.gogogopromo.anime.renew;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored as given and are queried only when injectMembers runs, not at
   * construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Config> baseConfigProvider;

  private final Provider<AppConfig> appConfigProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Config> baseConfigProvider, Provider<AppConfig> appConfigProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.baseConfigProvider = baseConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor with the same three providers.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Config> baseConfigProvider,
      Provider<AppConfig> appConfigProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider, baseConfigProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectBaseConfig(instance, baseConfigProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectSharedPreferences(MainActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectBaseConfig(MainActivity instance, Config baseConfig) {
    instance.baseConfig = baseConfig;
  }

  public static void injectAppConfig(MainActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
