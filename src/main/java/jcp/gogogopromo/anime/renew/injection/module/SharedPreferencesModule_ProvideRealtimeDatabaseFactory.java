/*
 * Gives Dagger the Config that SharedPreferencesModule decodes.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jcp.gogogopromo.anime.renew.data.model.config.Config;

/**
 * Asks the module anew on every get() and static call; the component wraps the factory in a
 * DoubleCheck where the value is to be shared.
 */
public final class SharedPreferencesModule_ProvideRealtimeDatabaseFactory implements Factory<Config> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideRealtimeDatabaseFactory(SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return provideRealtimeDatabase(module);
  }

  public static SharedPreferencesModule_ProvideRealtimeDatabaseFactory create(SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideRealtimeDatabaseFactory(module);
  }

  /**
   * Every call decodes the stored JSON again, so each view model sees the config as it is stored
   * at that moment; a null return throws.
   */
  public static Config provideRealtimeDatabase(SharedPreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealtimeDatabase());
  }
}
