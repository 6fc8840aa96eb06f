/*
 * Assigns each injected dependency straight into a SimpleListViewModel field, one static method
 * per field, so those fields must not be private. The setters are independent of each other and
 * may run in any order.
 */
package jcp.gogogopromo.anime.renew.ui.common;

import android.content.SharedPreferences;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of SimpleListViewModel. */
public final class SimpleListViewModel_MembersInjector {
  private SimpleListViewModel_MembersInjector() {}

  public static void injectSharedPreferences(SimpleListViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores the given object without copying or checking it.
   */
  public static void injectConfig(SimpleListViewModel instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(SimpleListViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
