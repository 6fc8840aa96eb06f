/*
 * Exposes one pack's episodes as a paged list read from the local episode database, with the
 * network filling the database as the list reaches its end. getEpisode builds the paged list and a
 * boundary callback that fetches more pages and hands each result to insertResultIntoDb, which
 * stamps the pack's episode count and update time and appends the episodes in order. init runs
 * first to pick the stored pack or the constructor pack and to clear cached episodes older than
 * the configured cache time. Refresh and retry requests from the returned Listing run through a
 * trigger and the boundary callback.
 */
package jcp.gogogopromo.anime.renew.ui.episode

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.toLiveData
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Listing
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.GoApi.GoData
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.data.paging.EpisodeBoundaryCallback
import jcp.gogogopromo.anime.renew.util.EPISODE_PAGE_SIZE
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EpisodeListing(
    internal val db: EpisodeDatabase,
    private val goApi: GoApi,
    private val config: Config,
    internal val ioExecutor: Executor,
    private val pack: Pack
) {

    private var TAG: String = EpisodeListing::class.java.name

    /**
     * Receives the episode count from each network result stored by insertResultIntoDb, posted
     * from the IO thread.
     */
    val episodeSize = MutableLiveData<Int>()

    /**
     * エピソードDB からエピソードデータを持ってきて表示する。
     * ページング
     */
    fun getEpisode(pack: Pack): Listing<Episode> {

        // Page size here matches the paging config and the refresh "limit": EPISODE_PAGE_SIZE
        // episodes per page.
        val boundaryCallback = EpisodeBoundaryCallback(
            pack.uid,
            goApi,
            this::insertResultIntoDb,
            ioExecutor,
            EPISODE_PAGE_SIZE,
            pack.episode_size
        )

        // Use the pack's uid to get the related episodes
        val livePagedList = db.episode()
            .postsByEpisode(pack.uid)
            .toLiveData(
                config = PagedList.Config.Builder()
                .setPageSize(EPISODE_PAGE_SIZE)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(EPISODE_PAGE_SIZE * 2)
                .build(),
                boundaryCallback = boundaryCallback
            )

        // Each value set on this trigger makes switchMap call refresh again, so refreshState
        // always follows the newest refresh request.
        val refreshTrigger = MutableLiveData<Unit>()
        val refreshState = refreshTrigger.switchMap {

            refresh(pack.uid)
        }
        return Listing(
            pagedList = livePagedList,
            networkState = boundaryCallback.networkState,
            retry = {
                boundaryCallback.helper.retryAllFailed()
            },
            refresh = {
                refreshTrigger.value = null
            },
            refreshState = refreshState
        )
    }

    /**
     * first pack
     */
    fun init(id: Int): LiveData<Pack> {
        // Filled later from the IO thread with postValue, so observers get nothing until the
        // database lookup finishes.
        val dbState = MutableLiveData<Pack>()
        ioExecutor.execute {
            db.runInTransaction {

                // dbからpack 取得
                val dbPack = db.pack().postByMylist(id)

                if (dbPack != null) {
                    Log.d(TAG, "init dbPack の EpSize: ${dbPack.episode_size}")
                    // Cache age is compared in seconds, e.g. cacheTime.episode 3600 and
                    // last_updated_at two hours ago gives 3600 < 7200, so the pack is stale.
                    if (config.cacheTime?.episode!! < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - dbPack.last_updated_at)) {
                        // 古かったら消す
                        dbPack.episode_size = -1
                        // Writing episode_size -1 back marks the pack as having no known count,
                        // and the pack's episodes are then deleted so paging loads them again.
                        db.pack().insert(dbPack)
                        db.episode().deleteByEpisode(dbPack.uid)
                    }
                    dbState.postValue(dbPack)
                } else {
                    // No stored pack yet, so the pack passed to the constructor is used as is.
                    dbState.postValue(pack)
                }
            }
        }
        return dbState
    }

    private fun refresh(uid: Int): LiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        // Set directly rather than posted, so refresh must be called on the main thread, which
        // switchMap does.
        networkState.value = NetworkState.LOADING

        val paramsEpisode = HashMap<String, String>()
        paramsEpisode["uid"] = "$uid"
        // The first page only: offset 0 and EPISODE_PAGE_SIZE items, sorted by title in ascending
        // order.
        paramsEpisode["limit"] = "$EPISODE_PAGE_SIZE"
        paramsEpisode["offset"] = "0"
        paramsEpisode["sort"] = "title"
        paramsEpisode["order"] = "ASC"

        goApi.getEpisodes(paramsEpisode).enqueue(object : Callback<GoData<Episode>> {

            override fun onFailure(call: Call<GoData<Episode>>, t: Throwable) {
                networkState.value = NetworkState.error(t.message)
            }

            override fun onResponse(
                call: Call<GoData<Episode>>,
                response: Response<GoData<Episode>>
            ) {
                ioExecutor.execute {
                    db.runInTransaction {

                    }
                    networkState.postValue(NetworkState.LOADED)
                }
            }

        })
        return networkState
    }

    /**
     * episodeは モデル Episode の List
     */
    private fun insertResultIntoDb(uid: Int, data: GoData<Episode>?) {

        val episodes = data?.episodes
        db.runInTransaction {
            // The stored pack is looked up by the constructor pack's id, not by the uid argument,
            // and the constructor pack is the fallback.
            var pack = db.pack().postByMylist(this@EpisodeListing.pack.id)
            if (pack == null) {
                pack = this@EpisodeListing.pack
            }

            // The result size becomes the pack's episode_size, and last_updated_at is reset so
            // init treats the cache as fresh.
            episodeSize.postValue(data!!.size)
            pack.episode_size = data.size
            pack.last_updated_at = System.currentTimeMillis()
            Log.d(TAG, ">> 更新: ${pack.last_updated_at}")
            db.pack().insert(pack)
            // New rows continue the stored order, e.g. nextIndex 20 and three episodes give
            // indexes 20, 21 and 22.
            val nextIndex = db.episode().getNextIndexInEpisode(uid)
            val wrappedEpisodes = episodes?.mapIndexed { index, episode ->
                episode.indexInResponse_episode = nextIndex + index
                episode.pack = pack
                episode
            }
            if (wrappedEpisodes != null) db.episode().insert(wrappedEpisodes)
            Log.d(
                TAG,
                "-------------------------------------------"
            )
        }
    }
}
