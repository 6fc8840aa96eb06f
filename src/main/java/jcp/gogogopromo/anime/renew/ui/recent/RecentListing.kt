/*
 * Serves the recent-episodes list from the local cache database. When the cached rows run out,
 * RecentBoundaryCallback fetches more from GoApi and passes them to insertResultIntoDb. getRecent
 * wires the paged data, the network state and the refresh and retry actions into one Listing.
 * refresh runs on the I/O executor and clears cached episodes when they are stale or missing.
 */
package jcp.gogogopromo.anime.renew.ui.recent

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.toLiveData
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Listing
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.database.CacheDatabase
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.data.paging.RecentBoundaryCallback
import jcp.gogogopromo.anime.renew.util.RECENT_PAGE_SIZE

class RecentListing(
    private val db: CacheDatabase,
    private val goApi: GoApi,
    private val config: Config,
    private val ioExecutor: Executor
) {

    private var TAG = RecentListing::class.java.name

    fun getRecent(isJa: Boolean): Listing<Episode> {
        val boundaryCallback = RecentBoundaryCallback(
            goApi,
            isJa,
            this::insertResultIntoDb,
            ioExecutor,
            RECENT_PAGE_SIZE
        )

        val dataSourceFactory = db.episode().postsByRecent()

        // Placeholders are off, so the list only grows by loaded items. The first load asks for
        // 200 rows, more than one page.
        val data = dataSourceFactory.toLiveData(
            Config(
                pageSize = RECENT_PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSizeHint = 200
            ),
            boundaryCallback = boundaryCallback
        )

        // Emitting on this trigger starts a cache refresh
        val refreshTrigger = MutableLiveData<Unit>()
        // Each emission calls refresh() anew, and refreshState follows the most recent LiveData it
        // returned.
        val refreshState = refreshTrigger.switchMap {
            refresh()
        }

        return Listing(
            pagedList = data,
            networkState = boundaryCallback.networkState,
            refresh = { refreshTrigger.value = null },
            retry = {
                boundaryCallback.helper.retryAllFailed()
            },
            refreshState = refreshState
        )
    }

    fun refresh(): LiveData<NetworkState> {
        // postValue is used so LOADING is delivered even if this is not the main thread.
        val networkState = MutableLiveData<NetworkState>().apply {
            postValue(NetworkState.LOADING)
        }
        // Start refreshing Thread via InputOutput Executor
        ioExecutor.execute {
            db.runInTransaction {
                // Clean-up cache based-on configuration
                val postByRecent = db.episode().postByRecent()
                if (postByRecent != null) {
                    // last_updated_at is in milliseconds and is converted to seconds of age before
                    // comparing. For example, with recent = 600 and a row stored 900 seconds ago,
                    // 600 < 900, so all episodes are deleted. The !! throws if cacheTime or recent
                    // is null.
                    if (config.cacheTime?.recent!! < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - postByRecent.last_updated_at)) {
                        db.episode().deleteAll()
                    }
                } else {
                    db.episode().deleteAll()
                }
                // LOADED is posted whether or not anything was deleted.
                networkState.postValue(NetworkState.LOADED)
            }
        }
        return networkState
    }

    /**
     * Inserts the response into the database, assigning each episode its position
     * in the recent list and the time it was stored.
     */
    @WorkerThread
    private fun insertResultIntoDb(data: GoApi.GoData<Episode>?) {
        val dataProcessed = data?.episodes
        db.runInTransaction {
            // New rows continue numbering after the existing ones, so appended pages sort after
            // earlier pages. If the next index is 40 and three episodes arrive, they get 40, 41
            // and 42. When data or its episodes are null, nothing is inserted.
            val nextIndexInRecent = db.episode().getNextIndexInRecent()
            val itemsProcessed = dataProcessed?.mapIndexed { i, it ->
                it.apply {
                    indexInResponse_recent = nextIndexInRecent + i
                    last_updated_at = System.currentTimeMillis()
                }
            }
            itemsProcessed?.let { db.episode().insert(it) }
        }
    }

}
