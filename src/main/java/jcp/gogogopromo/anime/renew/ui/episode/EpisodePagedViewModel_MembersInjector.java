/*
 * Assigns each injected dependency straight into an EpisodePagedViewModel field, one static method
 * per field, so those fields must not be private. The four setters are independent, so the
 * component may call them in any order, and none of them checks for null.
 */
package jcp.gogogopromo.anime.renew.ui.episode;

import android.content.SharedPreferences;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;
import jcp.gogogopromo.anime.renew.data.network.GoApi;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of EpisodePagedViewModel. */
public final class EpisodePagedViewModel_MembersInjector {
  private EpisodePagedViewModel_MembersInjector() {}

  public static void injectSharedPreferences(EpisodePagedViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfig(EpisodePagedViewModel instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(EpisodePagedViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores the API proxy as given; its calls go to the base URL chosen when Retrofit was built.
   */
  public static void injectGoApi(EpisodePagedViewModel instance, GoApi goApi) {
    instance.goApi = goApi;
  }
}
