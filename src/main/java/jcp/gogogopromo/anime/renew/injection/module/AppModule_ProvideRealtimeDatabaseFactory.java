/*
 * Gives Dagger the Config that AppModule decodes from stored preferences.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jcp.gogogopromo.anime.renew.data.model.config.Config;

/**
 * Asks the module anew on every get() and static call; the component wraps the factory in a
 * DoubleCheck where the value is to be shared.
 */
public final class AppModule_ProvideRealtimeDatabaseFactory implements Factory<Config> {
  private final AppModule module;

  public AppModule_ProvideRealtimeDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return provideRealtimeDatabase(module);
  }

  public static AppModule_ProvideRealtimeDatabaseFactory create(AppModule module) {
    return new AppModule_ProvideRealtimeDatabaseFactory(module);
  }

  /**
   * Every call decodes the stored JSON again, so a freshly saved config shows up; a null return
   * throws instead of being injected.
   */
  public static Config provideRealtimeDatabase(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealtimeDatabase());
  }
}
