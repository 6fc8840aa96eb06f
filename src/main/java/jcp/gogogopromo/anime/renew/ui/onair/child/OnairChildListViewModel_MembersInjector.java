/*
 * Sets the one injected field of an OnairChildListViewModel, appConfig, by direct assignment; a
 * null argument is stored unchanged.
 */
package jcp.gogogopromo.anime.renew.ui.onair.child;

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of OnairChildListViewModel. */
public final class OnairChildListViewModel_MembersInjector {
  private OnairChildListViewModel_MembersInjector() {}

  public static void injectAppConfig(OnairChildListViewModel instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
