/*
 * Opens the app's preferences for Dagger. It takes the Application from a separate provider rather
 * than from the module, so whatever binding the component holds for Application is the one used.
 * The module then opens prefName in private mode.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the application provider, then the module, on every get(); the component wraps it in a
 * DoubleCheck so the preferences are opened once.
 */
public final class AppModule_ProvidesSharedPreferences$app_releaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Asked once on every get(); this factory caches nothing itself.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSharedPreferences$app_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences$app_release(module, applicationProvider.get());
  }

  public static AppModule_ProvidesSharedPreferences$app_releaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSharedPreferences$app_releaseFactory(module, applicationProvider);
  }

  /**
   * Static form the component can call with an Application it already holds; a null result from
   * the module throws instead of being injected.
   */
  public static SharedPreferences providesSharedPreferences$app_release(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(application));
  }
}
