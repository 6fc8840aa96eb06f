/*
 * Assigns a PackFragment's two injected fields, config and appConfig, one per method. The order is
 * free, and a field keeps its default until its setter has run.
 */
package jcp.gogogopromo.anime.renew.ui.pack;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerAppInjector calls to fill the injected fields of PackFragment. */
public final class PackFragment_MembersInjector {
  private PackFragment_MembersInjector() {}

  public static void injectConfig(PackFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(PackFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
