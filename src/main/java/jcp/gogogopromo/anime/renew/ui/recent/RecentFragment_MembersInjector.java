/*
 * Fills the three injected fields of a RecentFragment by plain assignment, one method per field.
 * The calls may come in any order, and a null argument is stored as given.
 */
package jcp.gogogopromo.anime.renew.ui.recent;

import android.content.SharedPreferences;
import com.google.android.gms.ads.AdView;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerAppInjector calls to fill the injected fields of RecentFragment. */
public final class RecentFragment_MembersInjector {
  /**
   * Private constructor: the class only carries static methods.
   */
  private RecentFragment_MembersInjector() {}

  public static void injectSharedPreferences(RecentFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppConfig(RecentFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectGlobalAdView(RecentFragment instance, AdView globalAdView) {
    instance.globalAdView = globalAdView;
  }
}
