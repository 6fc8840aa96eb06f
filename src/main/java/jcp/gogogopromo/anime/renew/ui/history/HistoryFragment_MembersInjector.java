/*
 * Fills the three injected fields of a HistoryFragment by plain assignment, one field per method,
 * in any order. Each call overwrites any earlier value, and a null argument is stored as given.
 */
package jcp.gogogopromo.anime.renew.ui.history;

import android.content.SharedPreferences;
import com.google.android.gms.ads.AdView;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerAppInjector calls to fill the injected fields of HistoryFragment. */
public final class HistoryFragment_MembersInjector {
  /**
   * Only the static methods are used, so the constructor is private.
   */
  private HistoryFragment_MembersInjector() {}

  public static void injectSharedPreferences(HistoryFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppConfig(HistoryFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectGlobalAdView(HistoryFragment instance, AdView globalAdView) {
    instance.globalAdView = globalAdView;
  }
}
