package jcp.gogogopromo.anime.renew.data.paging

import androidx.paging.PagedList
import java.util.HashMap
import java.util.concurrent.Executor
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.util.extension.createStatusLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Loads one uid's episodes by title in ascending order into the database, a page at a time, and
 * gives each response to handleResponse together with uid.
 */
class EpisodeBoundaryCallback(
    private val uid: Int,
    private val api: GoApi,
    private val handleResponse: (Int, GoApi.GoData<Episode>?) -> Unit,
    private val ioExecutor: Executor,
    private val networkPageSize: Int,
    private val episodeSize: Int

) : PagedList.BoundaryCallback<Episode>() {

    private var TAG: String = EpisodeBoundaryCallback::class.java.name
    val helper = PagingRequestHelper(ioExecutor)


    val networkState = helper.createStatusLiveData()

    override fun onZeroItemsLoaded() {
        // Calls made while an INITIAL request is still running are dropped, so an empty list
        // starts only one fetch.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            val request: MutableMap<String, String> = HashMap()
            request["uid"] = uid.toString()
            request["limit"] = "$networkPageSize"
            request["offset"] = "0"
            request["sort"] = "title"
            request["order"] = "ASC"

            api.getEpisodes(request).enqueue(createWebserviceCallback(it))
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: Episode) {

    }

    override fun onItemAtEndLoaded(itemAtEnd: Episode) {
        //stop paging when we know is the end
        if (episodeSize > 0) {
            // A positive episodeSize gives the true count, so paging stops once the last index is
            // reached: with episodeSize 24, an end item at index 23 sends no request. Zero or less
            // means the count is unknown and this check is skipped.
            if (episodeSize - 1 <= itemAtEnd.indexInResponse_episode) {
                //if index(start from 0) + 1 == real size
                return
            }
        }
        // The pack's own episode_size, when present and positive, can end paging the same way.
        if (itemAtEnd.pack != null) {
            if (itemAtEnd.pack!!.episode_size > 0) {
                if (itemAtEnd.pack!!.episode_size - 1 <= itemAtEnd.indexInResponse_episode) {
                    //if index(start from 0) + 1 == real size
                    return
                }
            }
        }


        // The next page starts just past the end item's indexInResponse_episode (stored from 0),
        // and only one AFTER request runs at a time.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            val request: MutableMap<String, String> = HashMap()
            request["uid"] = uid.toString()
            request["limit"] = "$networkPageSize"
            request["offset"] = "${itemAtEnd.indexInResponse_episode + 1}"
            request["sort"] = "title"
            request["order"] = "ASC"

            api.getEpisodes(request).enqueue(createWebserviceCallback(it))
        }
    }


    /**
     * every time it gets new items, boundary callback simply inserts them into the database and
     * paging library takes care of refreshing the list if necessary.
     */
    internal fun insertItemsIntoDb(
        response: Response<GoApi.GoData<Episode>>,
        it: PagingRequestHelper.Request.Callback) {
        // handleResponse runs on ioExecutor, and success is recorded only after it returns. Only
        // 2xx responses get here (see onResponse), so the body is the parsed page.
        ioExecutor.execute {
            handleResponse(uid, response.body())
            it.recordSuccess()
        }
    }

    private fun createWebserviceCallback(it: PagingRequestHelper.Request.Callback): Callback<GoApi.GoData<Episode>> {
        return object : Callback<GoApi.GoData<Episode>> {
            override fun onFailure(call: Call<GoApi.GoData<Episode>>, t: Throwable) {
                // Transport failures write nothing and only mark the request as failed.
                it.recordFailure(t)
            }

            override fun onResponse(call: Call<GoApi.GoData<Episode>>,
                                    response: Response<GoApi.GoData<Episode>>) {
                if (response.isSuccessful) insertItemsIntoDb(response, it) else it.recordFailure(HttpException(response))
            }
        }
    }
}
