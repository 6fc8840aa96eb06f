/*
 * Fills an OnairChildFragment's two injected fields, config and appConfig, each by a plain
 * assignment in its own method. The order is free, and each call overwrites any earlier value.
 */
package jcp.gogogopromo.anime.renew.ui.onair.child;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;
import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerAppInjector calls to fill the injected fields of OnairChildFragment. */
public final class OnairChildFragment_MembersInjector {
  private OnairChildFragment_MembersInjector() {}

  public static void injectConfig(OnairChildFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectAppConfig(OnairChildFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
