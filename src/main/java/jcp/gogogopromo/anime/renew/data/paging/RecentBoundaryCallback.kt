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
 * Loads recent episodes, newest updated_at first, into the database. isJa picks which of the two
 * endpoints every page comes from.
 */
class RecentBoundaryCallback(
    private val api: GoApi,
    private val isJa: Boolean,
    private val handleResponse: (GoApi.GoData<Episode>?) -> Unit,
    private val ioExecutor: Executor,
    private val networkPageSize: Int

) : PagedList.BoundaryCallback<Episode>() {

    private var TAG: String = RecentBoundaryCallback::class.java.name
    val helper = PagingRequestHelper(ioExecutor)


    val networkState = helper.createStatusLiveData()

    override fun onZeroItemsLoaded() {
        // Runs only when the list is empty. Calls made while an INITIAL request is running are
        // dropped.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            val request: MutableMap<String, String> = HashMap()
            request["limit"] = "$networkPageSize"
            request["offset"] = "0"
            request["sort"] = "updated_at"
            request["order"] = "DESC"

            if (isJa) {
                api.getRecentEpisodesJa(request).enqueue(createWebserviceCallback(it))
            } else {
                api.getRecentEpisodes(request).enqueue(createWebserviceCallback(it))
            }

        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: Episode) {

    }

    override fun onItemAtEndLoaded(itemAtEnd: Episode) {
        // There is no end-of-data check here: each time the end is reached another page is
        // requested, starting just past the end item's indexInResponse_recent (stored from 0), unless
        // an AFTER request is already running.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            val request: MutableMap<String, String> = HashMap()
            request["limit"] = "$networkPageSize"
            request["offset"] = "${itemAtEnd.indexInResponse_recent + 1}"
            request["sort"] = "updated_at"
            request["order"] = "DESC"

            if (isJa) {
                api.getRecentEpisodesJa(request).enqueue(createWebserviceCallback(it))
            } else {
                api.getRecentEpisodes(request).enqueue(createWebserviceCallback(it))
            }
        }
    }


    /**
     * every time it gets new items, boundary callback simply inserts them into the database and
     * paging library takes care of refreshing the list if necessary.
     */
    internal fun insertItemsIntoDb(
        response: Response<GoApi.GoData<Episode>>,
        it: PagingRequestHelper.Request.Callback) {
        // Success is recorded only after handleResponse returns on ioExecutor. Only 2xx responses
        // get here (see onResponse), so the body is the parsed page.
        ioExecutor.execute {
            handleResponse(response.body())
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
