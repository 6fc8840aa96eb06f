/*
 * Copies the three dependencies into their fields on a LinkListViewModel by direct assignment.
 * Each method touches one field, so the order is free. A field stays at its default, null for
 * these reference types, until its setter has run.
 */
package jcp.gogogopromo.anime.renew.ui.link;

import android.content.SharedPreferences;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of LinkListViewModel. */
public final class LinkListViewModel_MembersInjector {
  /**
   * The private constructor blocks instantiation; only the static methods are used.
   */
  private LinkListViewModel_MembersInjector() {}

  public static void injectSharedPreferences(LinkListViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfig(LinkListViewModel instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(LinkListViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
