/*
 * Assigns the four injected fields of an OnairViewModel, one per method, in any order. Anything it
 * does with these fields, including network calls through goApi, needs the matching setter to have
 * run first, since until then the field holds its default.
 */
package jcp.gogogopromo.anime.renew.ui.onair;

import android.content.SharedPreferences;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;
import jcp.gogogopromo.anime.renew.data.network.GoApi;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of OnairViewModel. */
public final class OnairViewModel_MembersInjector {
  private OnairViewModel_MembersInjector() {}

  public static void injectSharedPreferences(OnairViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfig(OnairViewModel instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(OnairViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores the network client as given; null is accepted and stored.
   */
  public static void injectGoApi(OnairViewModel instance, GoApi goApi) {
    instance.goApi = goApi;
  }
}
