/*
 * Gives Dagger the AppConfig that SharedPreferencesModule decodes.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/**
 * Asks the module anew on every get() and static call; the component wraps the factory in a
 * DoubleCheck where the value is to be shared.
 */
public final class SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory implements Factory<AppConfig> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory(SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideRealtimeDatabaseAppConfig(module);
  }

  public static SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory create(SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideRealtimeDatabaseAppConfigFactory(module);
  }

  /**
   * Every call decodes the stored JSON, recomputes the version flags and reshuffles the ad lists;
   * a null return throws instead of being injected.
   */
  public static AppConfig provideRealtimeDatabaseAppConfig(SharedPreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealtimeDatabaseAppConfig());
  }
}
