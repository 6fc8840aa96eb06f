/*
 * Exposes the user's watch history as a paged list of episodes read from the local user database,
 * together with the list adapter that shows it and events for picking a pack or an episode.
 * Construction builds the adapter and then calls load, so livePagedList is already set when the
 * screen first reads it. Each later call to load replaces it with a new LiveData, which observers
 * must subscribe to again. updateAd sets the inherited blockVisibility from the review flag in
 * appConfig.
 */
package jcp.gogogopromo.anime.renew.ui.history

import android.content.Context
import android.content.SharedPreferences
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.base.BaseViewModel
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent

class HistoryPagerdViewModel(private val context: Context,
                             private val db: UserDatabase) : BaseViewModel(context) {

    //inject
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var appConfig: AppConfig

    //主要資料
    private var livePagedList: LiveData<PagedList<Episode>>? = null
    private val adapter: HistoryPagedListAdapter

    //連動
    internal val selectPackEvent = SingleLiveEvent<Pack>()
    /**
     * The adapter gets this view model at construction, so it can reach these events.
     */
    internal val selectEpisodeEvent = SingleLiveEvent<Episode>()

    //UI
    val loadingVisibility = MutableLiveData<Int>()

    init {
        adapter = HistoryPagedListAdapter(this, appConfig)
        load()
    }

    fun getAdapter(): HistoryPagedListAdapter {
        return adapter
    }

    fun getLivePagedList(): LiveData<PagedList<Episode>>? {
        return livePagedList
    }

    fun setLivePagedList(livePagedList: LiveData<PagedList<Episode>>?) {
        this.livePagedList = livePagedList
    }

    fun updateAd() {
        // In review mode the block is hidden; in every other case it is shown.
        if (appConfig.isReview) {
            blockVisibility.value = View.GONE
        } else {
            blockVisibility.value = View.VISIBLE
        }
    }

    fun load() {
        // With 48-item pages and an initial hint of 96, the first load asks for two pages' worth;
        // with placeholders off, the list only grows as pages arrive.
        livePagedList = db.episode().postsByHistory().toLiveData(
            Config(
                pageSize = 48,
                enablePlaceholders = false,
                initialLoadSizeHint = 96
            )
        )
    }

}
