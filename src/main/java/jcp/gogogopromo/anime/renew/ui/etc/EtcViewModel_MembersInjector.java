/*
 * Assigns the two injected fields of an EtcViewModel by plain assignment. The calls are
 * independent of order and store null unchanged, so the view model has neither value until both
 * have run.
 */
package jcp.gogogopromo.anime.renew.ui.etc;

import android.content.SharedPreferences;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of EtcViewModel. */
public final class EtcViewModel_MembersInjector {
  private EtcViewModel_MembersInjector() {}

  public static void injectSharedPreferences(EtcViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppConfig(EtcViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
