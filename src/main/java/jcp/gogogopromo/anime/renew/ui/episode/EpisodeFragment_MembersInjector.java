/*
 * Assigns each injected dependency straight into an EpisodeFragment field, one static method per
 * field, so those fields must not be private. No setter reads another field, so their order does
 * not matter.
 */
package jcp.gogogopromo.anime.renew.ui.episode;

import android.content.SharedPreferences;
import com.google.android.gms.ads.AdView;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerAppInjector calls to fill the injected fields of EpisodeFragment. */
public final class EpisodeFragment_MembersInjector {
  private EpisodeFragment_MembersInjector() {}

  public static void injectSharedPreferences(EpisodeFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppConfig(EpisodeFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores whichever AdView is passed; whether it is shared depends on the component's binding.
   */
  public static void injectGlobalAdView(EpisodeFragment instance, AdView globalAdView) {
    instance.globalAdView = globalAdView;
  }
}
