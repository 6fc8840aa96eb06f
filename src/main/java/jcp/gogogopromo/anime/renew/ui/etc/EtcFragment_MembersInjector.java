/*
 * Writes each dependency straight into its field on the given EtcFragment, one method per field.
 * The fields must be visible within this package. Calls may come in any order because each touches
 * a different field, and a null argument is stored as is.
 */
package jcp.gogogopromo.anime.renew.ui.etc;

import android.content.SharedPreferences;
import com.google.android.gms.ads.AdView;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerAppInjector calls to fill the injected fields of EtcFragment. */
public final class EtcFragment_MembersInjector {
  /**
   * No instance is needed: the private constructor keeps the class from being instantiated.
   */
  private EtcFragment_MembersInjector() {}

  public static void injectSharedPreferences(EtcFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectBaseConfig(EtcFragment instance, Config baseConfig) {
    instance.baseConfig = baseConfig;
  }

  public static void injectAppConfig(EtcFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectGlobalAdView(EtcFragment instance, AdView globalAdView) {
    instance.globalAdView = globalAdView;
  }
}
