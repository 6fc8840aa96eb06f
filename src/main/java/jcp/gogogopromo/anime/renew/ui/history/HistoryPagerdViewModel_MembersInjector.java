/*
 * Sets the two injected fields of a HistoryPagerdViewModel by direct assignment, each method
 * writing one field. The order does not matter, and until both calls have run the fields keep
 * their defaults.
 */
package jcp.gogogopromo.anime.renew.ui.history;

import android.content.SharedPreferences;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of HistoryPagerdViewModel. */
public final class HistoryPagerdViewModel_MembersInjector {
  private HistoryPagerdViewModel_MembersInjector() {}

  public static void injectSharedPreferences(HistoryPagerdViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppConfig(HistoryPagerdViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
