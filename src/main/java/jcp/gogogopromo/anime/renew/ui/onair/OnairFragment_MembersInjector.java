/*
 * Fills the three injected fields of an OnairFragment, each by its own plain assignment. The calls
 * touch different fields, so they may run in any order, and a null argument is stored unchanged.
 */
package jcp.gogogopromo.anime.renew.ui.onair;

import android.content.SharedPreferences;
import com.google.android.gms.ads.AdView;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerAppInjector calls to fill the injected fields of OnairFragment. */
public final class OnairFragment_MembersInjector {
  /**
   * Never instantiated; the static setters are the whole interface.
   */
  private OnairFragment_MembersInjector() {}

  public static void injectSharedPreferences(OnairFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppConfig(OnairFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectGlobalAdView(OnairFragment instance, AdView globalAdView) {
    instance.globalAdView = globalAdView;
  }
}
