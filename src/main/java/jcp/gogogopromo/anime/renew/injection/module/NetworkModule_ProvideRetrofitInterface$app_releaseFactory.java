/*
 * Supplies Dagger with the Retrofit that NetworkModule builds.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Builds a new Retrofit on every get(); the component wraps it so one instance is kept.
 */
public final class NetworkModule_ProvideRetrofitInterface$app_releaseFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    // Every get() builds a new OkHttpClient and Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitInterface());
  }

  /**
   * The factory has no state, so one shared instance is returned; the holder class creates it
   * lazily on first use.
   */
  public static NetworkModule_ProvideRetrofitInterface$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRetrofitInterface$app_releaseFactory INSTANCE = new NetworkModule_ProvideRetrofitInterface$app_releaseFactory();
  }
}
