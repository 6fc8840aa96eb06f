/*
 * Assigns the four injected fields of a RecentPagedViewModel, one per method. The calls are
 * independent of order, and each overwrites any earlier value. Work that uses goApi or either
 * config needs the matching setter to have run first.
 */
package jcp.gogogopromo.anime.renew.ui.recent;

import android.content.SharedPreferences;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;
import jcp.gogogopromo.anime.renew.data.network.GoApi;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of RecentPagedViewModel. */
public final class RecentPagedViewModel_MembersInjector {
  private RecentPagedViewModel_MembersInjector() {}

  public static void injectSharedPreferences(RecentPagedViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfig(RecentPagedViewModel instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(RecentPagedViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores the network client reference as passed; null is stored too.
   */
  public static void injectGoApi(RecentPagedViewModel instance, GoApi goApi) {
    instance.goApi = goApi;
  }
}
