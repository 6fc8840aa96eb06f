/*
 * Hands Dagger the Application held by an AppModule, through get() or the static call.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module anew on every get() and static call; the component wraps the factory in a
 * DoubleCheck where the value is to be shared.
 */
public final class AppModule_Application$app_releaseFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_Application$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application$app_release(module);
  }

  public static AppModule_Application$app_releaseFactory create(AppModule module) {
    return new AppModule_Application$app_releaseFactory(module);
  }

  /**
   * Static form the component can call directly; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, since the binding is not marked nullable.
   */
  public static Application application$app_release(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
