/*
 * Fills the appConfig and goApi fields of a BasePackPagedViewModel from two javax.inject
 * Providers. injectMembers calls get() once on each provider per call, config first and then the
 * API, and passes the results to the static setters.
 */
package jcp.gogogopromo.anime.renew.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.network.GoApi;

public final class BasePackPagedViewModel_MembersInjector implements MembersInjector<BasePackPagedViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<GoApi> goApiProvider;

  public BasePackPagedViewModel_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<GoApi> goApiProvider) {
    this.appConfigProvider = appConfigProvider;
    this.goApiProvider = goApiProvider;
  }

  public static MembersInjector<BasePackPagedViewModel> create(
      Provider<AppConfig> appConfigProvider, Provider<GoApi> goApiProvider) {
    return new BasePackPagedViewModel_MembersInjector(appConfigProvider, goApiProvider);
  }

  @Override
  public void injectMembers(BasePackPagedViewModel instance) {
    // A new get() happens on every injection, so each instance receives whatever its provider
    // returns at that moment.
    injectAppConfig(instance, appConfigProvider.get());
    injectGoApi(instance, goApiProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private to the view model's class.
   */
  public static void injectAppConfig(BasePackPagedViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectGoApi(BasePackPagedViewModel instance, GoApi goApi) {
    instance.goApi = goApi;
  }
}
