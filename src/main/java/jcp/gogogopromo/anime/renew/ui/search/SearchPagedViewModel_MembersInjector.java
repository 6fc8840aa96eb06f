/*
 * Assigns a SearchPagedViewModel's two injected fields, sharedPreferences and config, each by its
 * own plain assignment. The calls may run in any order, and a null argument is stored unchanged.
 */
package jcp.gogogopromo.anime.renew.ui.search;

import android.content.SharedPreferences;

import jcp.gogogopromo.anime.renew.data.model.config.Config;

/** Static setters that DaggerViewModelInjector calls to fill the injected fields of SearchPagedViewModel. */
public final class SearchPagedViewModel_MembersInjector {
  private SearchPagedViewModel_MembersInjector() {}

  public static void injectSharedPreferences(SearchPagedViewModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfig(SearchPagedViewModel instance, Config config) {
    instance.config = config;
  }
}
