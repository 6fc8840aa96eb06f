/*
 * Assigns each injected dependency straight into a SimpleFragment field, one static method per
 * field, so those fields must not be private. The methods do not depend on each other, so their
 * call order does not matter.
 */
package jcp.gogogopromo.anime.renew.ui.common;

import android.content.SharedPreferences;
import com.google.android.gms.ads.AdView;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerAppInjector calls to fill the injected fields of SimpleFragment. */
public final class SimpleFragment_MembersInjector {
  private SimpleFragment_MembersInjector() {}

  /**
   * Nothing is checked: whatever is passed, null included, is stored as is.
   */
  public static void injectSharedPreferences(SimpleFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppConfig(SimpleFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectGlobalAdView(SimpleFragment instance, AdView globalAdView) {
    instance.globalAdView = globalAdView;
  }
}
