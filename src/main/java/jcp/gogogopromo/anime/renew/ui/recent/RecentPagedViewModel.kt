/*
 * Exposes a paged list of recent episodes, with its network and refresh states, backed by a
 * RecentListing that runs on a five-thread pool. Calling load() writes the saved-state key, which
 * builds a listing result whose LiveData streams are switched into episodes, networkState and
 * refreshState. refresh() and errorClickListener then act on that same result.
 */
package jcp.gogogopromo.anime.renew.ui.recent

import android.content.Context
import android.content.SharedPreferences
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.base.BaseViewModel
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.database.CacheDatabase
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent

class RecentPagedViewModel(
        private val context: Context,
        private val db: CacheDatabase,
        private val savedStateHandle: SavedStateHandle
) : BaseViewModel(context) {

    companion object {
        const val KEY_RECENT: String = "recent"
    }

    @Inject lateinit var goApi: GoApi
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var config: Config
    @Inject lateinit var sharedPreferences: SharedPreferences

    private var TAG: String = RecentPagedViewModel::class.java.name

    val adapter: RecentPagedListAdapter = RecentPagedListAdapter(this, appConfig)

    internal val selectPackEvent: SingleLiveEvent<Pack> = SingleLiveEvent()
    internal val selectEpisodeEvent: SingleLiveEvent<Episode> = SingleLiveEvent()

    val loadingVisibility: MutableLiveData<Int> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Hides the block when the app is in review mode and shows it otherwise, writing to the
     * blockVisibility value held by BaseViewModel.
     */
    fun updateAd() {
        if (appConfig.isReview) {
            blockVisibility.value = View.GONE
        } else {
            blockVisibility.value = View.VISIBLE
        }
    }

    /**
     * A fixed pool of five threads, passed to RecentListing as its network executor and shut down
     * in onCleared so its threads stop once the ViewModel is discarded.
     */
    private val NETWORK_IO: ExecutorService = Executors.newFixedThreadPool(5)
    val networkExecutor: Executor
        get() = NETWORK_IO

    override fun onCleared() {
        NETWORK_IO.shutdown()
    }

    val api: RecentListing = RecentListing(db, goApi, config, networkExecutor)
    /**
     * The mapping runs only when the saved-state key receives a value, so no listing result exists
     * until load() is called. Each new value builds a fresh result from api.getRecent, reading
     * appConfig.isJa at that moment.
     */
    private val apiResult = savedStateHandle.getLiveData<String>(KEY_RECENT).map { api.getRecent(appConfig.isJa) }

    /**
     * These three streams follow whichever result apiResult currently holds, so a new load swaps
     * all of them together.
     */
    val episodes = apiResult.switchMap { it.pagedList }!!
    var networkState: LiveData<NetworkState>? = apiResult.switchMap { it.networkState }!!
    val refreshState = apiResult.switchMap { it.refreshState }!!
    var initState = api.refresh()
    /**
     * The stored value itself is never read by the map; each call sets the key, which re-runs the
     * map and replaces the listing result.
     */
    fun load() {
        savedStateHandle.set(KEY_RECENT, KEY_RECENT)
    }
    fun refresh() {
        // Does nothing until load() has produced a result, because apiResult.value is null before
        // then.
        apiResult.value?.refresh?.invoke()
    }

    /**
     * Retries through the current listing result, and does nothing before load() has run.
     */
    var errorClickListener = View.OnClickListener {
        apiResult.value?.retry?.invoke()
    }

}
