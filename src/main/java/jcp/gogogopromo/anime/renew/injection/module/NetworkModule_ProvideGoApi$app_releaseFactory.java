/*
 * Turns a Retrofit into GoApi for Dagger.
 */
package jcp.gogogopromo.anime.renew.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jcp.gogogopromo.anime.renew.data.network.GoApi;
import retrofit2.Retrofit;

/**
 * Creates GoApi from the Retrofit the given provider returns, asking it once per get().
 */
public final class NetworkModule_ProvideGoApi$app_releaseFactory implements Factory<GoApi> {
  /**
   * Nothing is cached here: each get() asks this provider, so whether the Retrofit is shared
   * depends on how the component wraps it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGoApi$app_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoApi get() {
    // A null GoApi throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGoApi(retrofitProvider.get()));
  }

  public static NetworkModule_ProvideGoApi$app_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGoApi$app_releaseFactory(retrofitProvider);
  }
}
