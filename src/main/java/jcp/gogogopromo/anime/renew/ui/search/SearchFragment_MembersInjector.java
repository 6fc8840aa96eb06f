/*
 * Fills the four injected fields of a SearchFragment, one plain assignment per method. config and
 * appConfig are distinct fields with distinct types. The calls may run in any order.
 */
package jcp.gogogopromo.anime.renew.ui.search;

import android.content.SharedPreferences;
import com.google.android.gms.ads.AdView;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerAppInjector calls to fill the injected fields of SearchFragment. */
public final class SearchFragment_MembersInjector {
  /**
   * Not instantiable; only the static setters are used.
   */
  private SearchFragment_MembersInjector() {}

  public static void injectSharedPreferences(SearchFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfig(SearchFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(SearchFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectGlobalAdView(SearchFragment instance, AdView globalAdView) {
    instance.globalAdView = globalAdView;
  }
}
