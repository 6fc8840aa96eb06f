/*
 * Gives Dagger the module's AdView through get() or the static call.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import com.google.android.gms.ads.AdView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module anew on every get() and static call; the component wraps the factory in a
 * DoubleCheck where the value is to be shared.
 */
public final class AppModule_ProvideGlobalAdViewFactory implements Factory<AdView> {
  private final AppModule module;

  public AppModule_ProvideGlobalAdViewFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdView get() {
    return provideGlobalAdView(module);
  }

  public static AppModule_ProvideGlobalAdViewFactory create(AppModule module) {
    return new AppModule_ProvideGlobalAdViewFactory(module);
  }

  /**
   * Every call runs the module method, which builds a new AdView; only the component's scoping
   * keeps a single one. A null result throws instead of being injected.
   */
  public static AdView provideGlobalAdView(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalAdView());
  }
}
