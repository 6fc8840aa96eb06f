/*
 * Sets a MylistFragment's one injected field, appConfig, by direct assignment; null is stored as
 * given.
 */
package jcp.gogogopromo.anime.renew.ui.mylist;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerAppInjector calls to fill the injected fields of MylistFragment. */
public final class MylistFragment_MembersInjector {
  private MylistFragment_MembersInjector() {}

  public static void injectAppConfig(MylistFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
