/*
 * Runs a search screen. The query stored in the saved state under KEY_QUERY is mapped to a new
 * paged Listing from SearchListing, and packs, networkState and refreshState follow whichever
 * Listing is current through switchMap. The init block builds the menu list for defaultAdapter
 * from config and resource arrays. reSearch and reset write the stored query, which starts a new
 * Listing, while refresh reruns the current one, and the thread pool behind every Listing is shut
 * down in onCleared.
 */
package jcp.gogogopromo.anime.renew.ui.search

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel
import jcp.gogogopromo.anime.renew.data.model.Listing
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.config.SearchMenu
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent

class SearchPagedViewModel(private val context: Context, private val savedStateHandle: SavedStateHandle) : BasePackPagedViewModel(context) {


    @Inject
    lateinit var config: Config
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    internal val selectMenuItemEvent = SingleLiveEvent<SearchMenu>()
    val query = SingleLiveEvent<String>()
    var defaultAdapter = SearchListAdapter(this)

    /**
     * One pool of five threads serves every Listing that api creates, and it is shut down in
     * onCleared.
     */
    private val NETWORK_IO = Executors.newFixedThreadPool(5)

    val networkExecutor: Executor
        get() = NETWORK_IO

    override fun onCleared() {
        super.onCleared()
        NETWORK_IO.shutdown()
    }

    val api = SearchListing(goApi, networkExecutor)

    /**
     * Each new stored query calls getPacks again and gives a fresh Listing; the switchMaps below
     * then drop the old Listing's LiveData for the new one's.
     */
    private val apiResult: LiveData<Listing<Pack>> = savedStateHandle.getLiveData<String>(KEY_QUERY).map { newQuery ->
        api.getPacks(appConfig.isJa, newQuery)
    }

    val packs: LiveData<PagedList<Pack>> = apiResult.switchMap {
        it.pagedList
    }
    override var networkState: LiveData<NetworkState>? = apiResult.switchMap {
        it.networkState
    }
    val refreshState: LiveData<NetworkState> = apiResult.switchMap {
        it.refreshState
    }

    init {
        loadingVisibility.value = View.GONE
        val
                menuLabels = context.resources.getTextArray(R.array.search_menu_label)
        val menuIds = context.resources.getTextArray(R.array.search_menu_id)
        val menuList = arrayListOf<SearchMenu>()
        // Keep configured menus whose type is a known menu id and that have items, titled from resources
        config.searchMenu!!.forEach { menu ->
            for (i in menuIds.indices) {
                // The break adds a menu at most once, even if an id repeats. For example, with ids
                // [a, b] and a menu of type b that has items, the menu is titled with label 1 and
                // added. A menu with a null type throws here.
                if (menu.type!! == menuIds[i] && !menu.items.isNullOrEmpty()) {
                    menu.title = menuLabels[i].toString()
                    menuList.add(menu)
                    break
                }
            }
        }
        defaultAdapter.updateData(menuList)

        // Tapping the error view reruns the current Listing.
        errorClickListener = View.OnClickListener {
            refresh()
        }
    }

    fun reset() {
        query.value = ""
        // Setting the stored query emits even if it is already empty, so a new Listing is built,
        // unlike reSearch.
        savedStateHandle.set(KEY_QUERY, "")
    }

    fun refresh() {
        // Does nothing until a query has produced a Listing, since the value is null before then.
        apiResult.value?.refresh?.invoke()
    }

    fun updateAd() {
        blockVisibility.value = if (appConfig.isReview) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun reSearch(query: String): Boolean {
        // Returns false and starts no new Listing when the query matches the stored one. For
        // example, with "abc" stored, reSearch("abc") gives false. A never-set (null) stored query
        // always differs, so the call gives true.
        if (savedStateHandle.get<String>(KEY_QUERY) == query) {
            return false
        } else {
            savedStateHandle.set(KEY_QUERY, query)
        }
        return true
    }

    companion object {
        const val KEY_QUERY = "query"
    }
}
