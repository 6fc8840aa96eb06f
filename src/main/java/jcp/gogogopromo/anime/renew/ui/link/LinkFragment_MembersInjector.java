/*
 * Fills the four injected fields of a LinkFragment, one assignment per method. config and
 * appConfig are separate fields with separate types, so each needs its own call. The calls may
 * come in any order, and null is stored as given.
 */
package jcp.gogogopromo.anime.renew.ui.link;

import android.content.SharedPreferences;
import com.google.android.gms.ads.AdView;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerAppInjector calls to fill the injected fields of LinkFragment. */
public final class LinkFragment_MembersInjector {
  /**
   * No instances: the private constructor leaves only the static setters.
   */
  private LinkFragment_MembersInjector() {}

  public static void injectSharedPreferences(LinkFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfig(LinkFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(LinkFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectGlobalAdView(LinkFragment instance, AdView globalAdView) {
    instance.globalAdView = globalAdView;
  }
}
