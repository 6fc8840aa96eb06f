/*
 * Pages a title-sorted list of Pack items for one fixed year from GoApi into the Android paging
 * library, calling getUpcJa when isJa is set and getUpc otherwise. loadInitial fetches offset 0
 * and stores the server-reported total in size. loadAfter uses each page key as the next offset
 * and stops once the key reaches size, so it fetches nothing until an initial load has succeeded.
 * Each failed request stores a closure that repeats the same load, and retryAllFailed runs it on
 * retryExecutor. Load progress and errors are posted to networkState for observers.
 */
package jcp.gogogopromo.anime.renew.data.paging

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import java.util.HashMap
import java.util.concurrent.Executor

import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.NetworkState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PageKeyedUpcDataSource(
    private val goApi: GoApi,
    private val year: String,
    private val isJa: Boolean,
    private val retryExecutor: Executor
) : PageKeyedDataSource<Int, Pack>() {

    private var TAG = PageKeyedUpcDataSource::class.java.name

    /**
     * Gets LOADING only at the start of loadInitial, then LOADED or an error from either load;
     * postValue lets the Retrofit callback threads set it.
     */
    val networkState = MutableLiveData<NetworkState>()
    val initialLoad = MutableLiveData<NetworkState>()

    /**
     * Holds a rerun of the most recent failed load, with its original params and callback; null
     * when no failure is pending.
     */
    private var retry: (() -> Any)? = null
    /**
     * Total item count reported by the last successful initial response; 0 before that, which
     * makes loadAfter return at once.
     */
    private var size: Int = 0

    /**
     * Clears retry before scheduling the rerun, so a second call cannot run the same closure
     * twice; if the rerun fails again, its own callback stores a new retry.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.let { r ->
            retryExecutor.execute {
                r.invoke()
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Pack>
    ) {
        // Reset so that a loadAfter arriving before this request's response sees 0 and fetches
        // nothing.
        size = 0
        Log.i(
            TAG,
            "Initial Loading, requestedLoadSize: ${params.requestedLoadSize}, size: $size"
        )

        // The query always starts at offset 0 and asks for requestedLoadSize items sorted by title
        // ascending.
        val opts = HashMap<String, String>()
        opts["year"] = year
        opts["limit"] = params.requestedLoadSize.toString()
        opts["offset"] = 0.toString()
        opts["sort"] = "title"
        opts["order"] = "ASC"

        Log.d(TAG, " initial : $year")


        networkState.postValue(NetworkState.LOADING)

        // Both branches build identical callbacks and differ only in which endpoint receives opts.
        if (isJa)
            goApi.getUpcJa(opts)
                .enqueue(object : Callback<GoApi.GoData<Pack>> {
                    override fun onFailure(call: Call<GoApi.GoData<Pack>>, t: Throwable) {
                        Log.d(TAG, "Initial Failure $t")
                        networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                        // Captures the same params and callback, so retryAllFailed repeats exactly
                        // this first-page request.
                        retry = {
                            loadInitial(params, callback)
                        }
                    }

                    override fun onResponse(
                        call: Call<GoApi.GoData<Pack>>,
                        response: Response<GoApi.GoData<Pack>>
                    ) {
                        if (response.isSuccessful) {
                            Log.d(TAG, "Initial Successful ${response.body()?.packs}")
                            // A missing body or missing packs list is delivered as an empty page
                            // rather than treated as an error.
                            val data: List<Pack> = response.body()?.packs ?: listOf()
                            // This total bounds every later loadAfter; a missing body leaves it at
                            // 0, which ends paging after this page.
                            size = response.body()?.size ?: 0
                            retry = null
                            // A null previous key tells the paging library there is no earlier
                            // page. The next key is the offset of the following page: with
                            // requestedLoadSize 20 it is 20.
                            callback.onResult(data, null, params.requestedLoadSize)
                            networkState.postValue(NetworkState.LOADED)
                        } else {
                            Log.d(TAG, "Initial No Successful $response")
                            retry = {
                                loadInitial(params, callback)
                            }
                            networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                        }

                    }
                })
        else
            goApi.getUpc(opts)
                .enqueue(object : Callback<GoApi.GoData<Pack>> {
                    // Same handling as the getUpcJa branch above, against getUpc.
                    override fun onFailure(call: Call<GoApi.GoData<Pack>>, t: Throwable) {
                        Log.d(TAG, "Initial Failure $t")
                        networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                        retry = {
                            loadInitial(params, callback)
                        }
                    }

                    override fun onResponse(
                        call: Call<GoApi.GoData<Pack>>,
                        response: Response<GoApi.GoData<Pack>>
                    ) {
                        if (response.isSuccessful) {
                            Log.d(TAG, "Initial Successful ${response.body()?.packs}")
                            val data: List<Pack> = response.body()?.packs ?: listOf()
                            size = response.body()?.size ?: 0
                            retry = null
                            callback.onResult(data, null, params.requestedLoadSize)
                            networkState.postValue(NetworkState.LOADED)
                        } else {
                            Log.d(TAG, "Initial No Successful $response")
                            retry = {
                                loadInitial(params, callback)
                            }
                            networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                        }

                    }
                })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Pack>) {
        Log.i(
            TAG,
            "After Loading, key: ${params.key}, requestedLoadSize: ${params.requestedLoadSize}, size: $size"
        )

        // Once the key has reached the total, it returns without a request and without calling the
        // callback. Before a successful initial load, size is 0, so every key also returns here.
        if (size <= params.key) return

        // The page key is the item offset sent to the server.
        val start = params.key

        val opts = HashMap<String, String>()
        opts["year"] = year
        opts["limit"] = params.requestedLoadSize.toString()
        opts["offset"] = start.toString()
        opts["sort"] = "title"
        opts["order"] = "ASC"

        Log.d(TAG, "after: $year")

        if (isJa)
            goApi.getUpcJa(opts)
                .enqueue(object : Callback<GoApi.GoData<Pack>> {
                    override fun onFailure(call: Call<GoApi.GoData<Pack>>, t: Throwable) {
                        Log.d(TAG, "After Failure $t")
                        retry = {
                            loadAfter(params, callback)
                        }
                        networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    }

                    override fun onResponse(
                        call: Call<GoApi.GoData<Pack>>,
                        response: Response<GoApi.GoData<Pack>>
                    ) {
                        if (response.isSuccessful) {
                            Log.d(TAG, "After Successful ${response.body()?.packs}")
                            // The next key is the following offset, capped at size. With size 75,
                            // key 60 and requestedLoadSize 20: 80 is not below 75, so nextKey is
                            // 75, and the next loadAfter stops at the size check.
                            val nextKey =
                                if ((params.key + params.requestedLoadSize) < size) (params.key + params.requestedLoadSize) else size
                            val data: List<Pack> = response.body()?.packs ?: listOf()
                            retry = null
                            // size is not updated here; only loadInitial sets the total.
                            callback.onResult(data, nextKey)
                            networkState.postValue(NetworkState.LOADED)
                        } else {
                            Log.d(TAG, "After No Successful $response")
                            retry = {
                                loadAfter(params, callback)
                            }
                            networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                        }

                    }
                })
        else
            goApi.getUpc(opts)
                .enqueue(object : Callback<GoApi.GoData<Pack>> {
                    // Same handling as the getUpcJa branch above, against getUpc.
                    override fun onFailure(call: Call<GoApi.GoData<Pack>>, t: Throwable) {
                        Log.d(TAG, "After Failure $t")
                        retry = {
                            loadAfter(params, callback)
                        }
                        networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    }

                    override fun onResponse(
                        call: Call<GoApi.GoData<Pack>>,
                        response: Response<GoApi.GoData<Pack>>
                    ) {
                        if (response.isSuccessful) {
                            Log.d(TAG, "After Successful ${response.body()?.packs}")
                            val nextKey =
                                if ((params.key + params.requestedLoadSize) < size) (params.key + params.requestedLoadSize) else size
                            val data: List<Pack> = response.body()?.packs ?: listOf()
                            retry = null
                            callback.onResult(data, nextKey)
                            networkState.postValue(NetworkState.LOADED)
                        } else {
                            Log.d(TAG, "After No Successful $response")
                            retry = {
                                loadAfter(params, callback)
                            }
                            networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                        }

                    }
                })
    }

    /**
     * The paging library is not asked for earlier pages, because loadInitial always passes null as
     * the previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Pack>) {
        TODO(reason = "not implemented")
    }
}
