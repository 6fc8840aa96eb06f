/*
 * Gives Dagger the AppConfig that AppModule decodes from stored preferences.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/**
 * Asks the module anew on every get() and static call; the component wraps the factory in a
 * DoubleCheck where the value is to be shared.
 */
public final class AppModule_ProvideRealtimeDatabaseAppConfigFactory implements Factory<AppConfig> {
  private final AppModule module;

  public AppModule_ProvideRealtimeDatabaseAppConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideRealtimeDatabaseAppConfig(module);
  }

  public static AppModule_ProvideRealtimeDatabaseAppConfigFactory create(AppModule module) {
    return new AppModule_ProvideRealtimeDatabaseAppConfigFactory(module);
  }

  /**
   * Every call decodes the stored JSON again and re-reads the flags for the running version code;
   * a null return from the module throws instead of being injected.
   */
  public static AppConfig provideRealtimeDatabaseAppConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealtimeDatabaseAppConfig());
  }
}
