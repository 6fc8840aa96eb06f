/*
 * Holds the packs given at construction together with the list adapter, and pushes the packs into
 * that adapter as soon as the view model is created. selectItemEvent carries a tapped pack from
 * the adapter to the fragment. loadingVisibility is set to GONE once the data has been handed
 * over.
 */
package jcp.gogogopromo.anime.renew.ui.onair.child

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.base.BaseViewModel
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent

class OnairChildListViewModel(private val context: Context, private val packs: List<Pack>) : BaseViewModel(context) {

    internal val selectItemEvent = SingleLiveEvent<Pack>()
    @Inject
    lateinit var appConfig: AppConfig

    val loadingVisibility = MutableLiveData<Int>()

    var adapter: OnairChildListAdapter

    init {
        // The adapter must exist before load runs, because load passes the packs straight into it.
        adapter = OnairChildListAdapter(this, appConfig)
        load()
    }

    fun load() {
        // The packs are already in memory, so loading finishes at once and the indicator is
        // hidden.
        loadingVisibility.value = View.GONE
        adapter.updateData(packs)
    }
}
