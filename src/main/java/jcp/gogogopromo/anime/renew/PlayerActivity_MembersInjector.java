/*
 * Copies three provided values into a PlayerActivity: SharedPreferences into sharedPreferences, a
 * Config into config and an AppConfig into appConfig. injectMembers calls each provider's get once
 * per call, in that order, and passes the results to the static inject methods. Those methods can
 * also be used directly with values already in hand. Fields are assigned directly, so they must be
 * accessible from this package.
 */
package jcp.gogogopromo.anime.renew;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  /**
   * Providers are kept as given and are only queried inside injectMembers, not at construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Config> configProvider;

  private final Provider<AppConfig> appConfigProvider;

  public PlayerActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Config> configProvider, Provider<AppConfig> appConfigProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configProvider = configProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor with these three providers.
   */
  public static MembersInjector<PlayerActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Config> configProvider,
      Provider<AppConfig> appConfigProvider) {
    return new PlayerActivity_MembersInjector(sharedPreferencesProvider, configProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfig(instance, configProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectSharedPreferences(PlayerActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfig(PlayerActivity instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(PlayerActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
