/*
 * Base for the app's view models that builds a Dagger injector from the network and
 * shared-preferences modules and injects the running view model's fields during construction.
 * Because injection happens in the superclass constructor, injected fields are ready before any
 * subclass property initializer runs. inject() picks the injector method by the concrete runtime
 * type, so each view model needing injection must have a branch there.
 */
package jcp.gogogopromo.anime.renew.base

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jcp.gogogopromo.anime.renew.injection.component.DaggerViewModelInjector
import jcp.gogogopromo.anime.renew.injection.component.ViewModelInjector
import jcp.gogogopromo.anime.renew.injection.module.NetworkModule
import jcp.gogogopromo.anime.renew.injection.module.SharedPreferencesModule
import jcp.gogogopromo.anime.renew.ui.common.SimpleListViewModel
import jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedViewModel
import jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel
import jcp.gogogopromo.anime.renew.ui.history.HistoryPagerdViewModel
import jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel
import jcp.gogogopromo.anime.renew.ui.mylist.MylistPagerdViewModel
import jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel
import jcp.gogogopromo.anime.renew.ui.recent.RecentPagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.GenrePagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.ReleasedPagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.SearchPagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.UpcPagedViewModel
import jcp.gogogopromo.anime.renew.util.GO_PREF
import jcp.gogogopromo.anime.renew.util.GO_SHARED_PREFERENCES_KEY

abstract class BaseViewModel(private val context: Context) : ViewModel() {

  // Dagger 2
  private val injector: ViewModelInjector = DaggerViewModelInjector
          .builder()
          .networkModule(NetworkModule)
          .sharedPreferencesModule(SharedPreferencesModule(
                  context,
                  GO_PREF,
                  GO_SHARED_PREFERENCES_KEY))
          .build()

  val adId = MutableLiveData<String>()

  val blockVisibility = MutableLiveData<Int>()

  /**
   * The injector field is declared above this block, so it is already built when inject() runs;
   * moving it below would leave it null at this point.
   */
  init {
    inject()
  }

  private fun inject() {
        // Each injector.inject overload takes one concrete type, so the type check chooses the
        // overload. Branches are tried top to bottom and the first match wins, and a type with no
        // branch is left uninjected without any error.
        when (this) {
            is OnairViewModel -> {
                injector.inject(this)
            }
            is OnairChildListViewModel -> {
                injector.inject(this)
            }
            is EpisodePagedViewModel -> {
                injector.inject(this)
            }
            is RecentPagedViewModel -> {
                injector.inject(this)
            }
            is SearchPagedViewModel -> {
                injector.inject(this)
            }
            is LinkListViewModel -> {
                injector.inject(this)
            }
            is EtcViewModel -> {
                injector.inject(this)
            }
            is MylistPagerdViewModel -> {
                injector.inject(this)
            }
            is HistoryPagerdViewModel -> {
                injector.inject(this)
            }
            is SimpleListViewModel -> {
                injector.inject(this)
            }
            is ReleasedPagedViewModel -> {
                injector.inject(this)
            }
            is GenrePagedViewModel -> {
                injector.inject(this)
            }
            is UpcPagedViewModel -> {
                injector.inject(this)
            }
        }
  }
}
