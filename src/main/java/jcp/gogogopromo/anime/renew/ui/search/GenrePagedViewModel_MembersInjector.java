/*
 * Sets a GenrePagedViewModel's one injected field, config, by direct assignment; null is stored as
 * given.
 */
package jcp.gogogopromo.anime.renew.ui.search;

import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of GenrePagedViewModel. */
public final class GenrePagedViewModel_MembersInjector {
  private GenrePagedViewModel_MembersInjector() {}

  public static void injectConfig(GenrePagedViewModel instance, Config config) {
    instance.config = config;
  }
}
