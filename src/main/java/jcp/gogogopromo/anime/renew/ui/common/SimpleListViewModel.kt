/*
 * Holds the state for a simple list screen: it turns the given SearchItem list into label strings,
 * hands them to its own SimpleListAdapter, and exposes a single-shot event that carries the tapped
 * index.
 */
package jcp.gogogopromo.anime.renew.ui.common

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.base.BaseViewModel
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.config.SearchItem
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent

class SimpleListViewModel constructor(
  private val context: Context,
  private val items: List<SearchItem>
) : BaseViewModel(context){

  @Inject
  lateinit var appConfig: AppConfig

  @Inject
  lateinit var config: Config

  @Inject
  lateinit var sharedPreferences: SharedPreferences

  /**
   * This runs before the init block because property initializers and init blocks execute in
   * declaration order, and init depends on the adapter already existing.
   */
  var adapter: SimpleListAdapter = SimpleListAdapter(this)

  internal val selectItemEvent = SingleLiveEvent<Int>()

  val loadingVisibility = MutableLiveData<Int>()

  init {
    loadingVisibility.value = View.GONE
    val labels = arrayListOf<String>()
    items.forEach {
      labels.add("${it.label}")
    }

    adapter.updateData(labels)
  }

  fun updateAd() {
    // Reads the lateinit appConfig, so calling this before injection throws
    // UninitializedPropertyAccessException; review mode hides the block and any other case shows
    // it.
    if(appConfig.isReview) {
      blockVisibility.value = View.GONE
    } else blockVisibility.value = View.VISIBLE
  }

}
