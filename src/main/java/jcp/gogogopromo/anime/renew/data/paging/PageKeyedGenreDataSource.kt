/*
 * Serves Pack items for a single genre to the Android paging library, fetching them from GoApi
 * with offset-and-limit queries in which each page key is the offset of the next item. loadInitial
 * fetches from offset 0 and stores the count reported in the response body in size, which later
 * loadAfter calls use as the upper bound for further requests. The isJa flag, fixed at
 * construction, picks which of two GoApi endpoints every request uses. Each outcome is posted to
 * networkState, and a failed load leaves a closure in retry that retryAllFailed re-runs on
 * retryExecutor.
 */
package jcp.gogogopromo.anime.renew.data.paging

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import java.util.HashMap
import java.util.concurrent.Executor

import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.GoApi.GoData
import jcp.gogogopromo.anime.renew.data.network.NetworkState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PageKeyedGenreDataSource(private val goApi: GoApi,
                               private val genre: String,
                               private val isJa: Boolean,
                               private val retryExecutor: Executor)
    : PageKeyedDataSource<Int, Pack>() {

    private var TAG = PageKeyedGenreDataSource::class.java.name
    /**
     * Holds the last failed load together with its original params and callback; each successful
     * response sets it back to null, so only a load that is still failing can be retried.
     */
    private var retry: (() -> Any)? = null
    /**
     * Count taken from the response body of the last successful initial load; loadAfter requests
     * nothing once its key reaches this value.
     */
    private var size = 0

    /**
     * Receives LOADING, LOADED or an error state for both initial and later loads; postValue lets
     * it be set from any thread the Retrofit callbacks run on.
     */
    val networkState = MutableLiveData<NetworkState>()

    val initialLoad = MutableLiveData<NetworkState>()

    /**
     * Reads and clears retry before running it, so a second call made meanwhile finds null and
     * does not start the same load twice; if the re-run fails again, its callback stores a new
     * closure.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Pack>) {
        // Reset so that until this request succeeds, loadAfter sees zero and issues no request
        // based on a count from an earlier load.
        size = 0
        Log.i(TAG, "Initial Loading, requestedLoadSize: ${params.requestedLoadSize}, size: $size")

        // The first page always starts at offset 0 and asks for requestedLoadSize items; the fixed
        // title ascending order keeps offsets consistent from one page to the next.
        val param = HashMap<String, String>().also {
            it["genre"] = genre
            it["limit"] = params.requestedLoadSize.toString()
            it["offset"] = 0.toString()
            it["sort"] = "title"
            it["order"] = "ASC"
        }

        Log.d(TAG, " initial : $genre, 0/$size -> ${params.requestedLoadSize}/$size")

        networkState.postValue(NetworkState.LOADING)
        // Both branches are identical apart from the endpoint that isJa selects.
        if (isJa) {
            goApi.getGenrePacksJa(param).enqueue(object : Callback<GoData<Pack>> {

                override fun onFailure(call: Call<GoData<Pack>>, t: Throwable) {
                    Log.d(TAG, "Initial Failure $t")
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    retry = { loadInitial(params, callback) }
                }

                override fun onResponse(call: Call<GoData<Pack>>, response: Response<GoData<Pack>>) {
                    if (response.isSuccessful) {
                        Log.d(TAG, "Initial Successful ${response.body()?.packs}")
                        // A missing body gives an empty page and a size of 0, which stops any
                        // later loadAfter request.
                        val packs = response.body()?.packs ?: emptyList()
                        size = response.body()?.size ?: 0
                        retry = null
                        // A null previous key marks this as the first page; the next key is the
                        // offset just after it, so a requestedLoadSize of 30 makes the next load
                        // start at offset 30.
                        callback.onResult(packs, null, params.requestedLoadSize)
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
        } else {
            goApi.getGenrePacks(param).enqueue(object : Callback<GoData<Pack>> {

                override fun onFailure(call: Call<GoData<Pack>>, t: Throwable) {
                    Log.d(TAG, "Initial Failure $t")
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    retry = { loadInitial(params, callback) }
                }

                override fun onResponse(call: Call<GoData<Pack>>, response: Response<GoData<Pack>>) {
                    if (response.isSuccessful) {
                        Log.d(TAG, "Initial Successful ${response.body()?.packs}")
                        val packs = response.body()?.packs ?: emptyList()
                        size = response.body()?.size ?: 0
                        retry = null
                        callback.onResult(packs, null, params.requestedLoadSize)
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
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Pack>) {
        Log.i(TAG,
                "After Loading, key: ${params.key}, requestedLoadSize: ${params.requestedLoadSize}, size: $size")
        // Loads only while the key, the offset of the next item, is below size; at or past it no
        // request is made and the callback is not called.
        if (size > params.key) {

            val start: Int = params.key

            val param = HashMap<String, String>().also {
                it["genre"] = genre
                it["limit"] = params.requestedLoadSize.toString()
                it["offset"] = start.toString()
                it["sort"] = "title"
                it["order"] = "ASC"
            }

            Log.d(TAG, "after: $genre, $start/$size -> ${start + params.requestedLoadSize}/$size")

            if (isJa) {
                goApi.getGenrePacksJa(param).enqueue(object : Callback<GoData<Pack>> {

                    override fun onFailure(call: Call<GoData<Pack>>, t: Throwable) {
                        Log.d(TAG, "After Failure $t")
                        // The closure captures these params and this callback, so retryAllFailed
                        // repeats exactly this page.
                        retry = { loadAfter(params, callback) }
                        networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    }

                    override fun onResponse(call: Call<GoData<Pack>>, response: Response<GoData<Pack>>) {
                        if (response.isSuccessful) {
                            Log.d(TAG, "After Successful ${response.body()?.packs}")
                            // Clamps the next offset to size: with size 45 and a load size of 10,
                            // key 30 gives 40, then key 40 gives 45 instead of 50, and a later
                            // call with key 45 fails the check above.
                            val nextKey = if ((params.key + params.requestedLoadSize) < size)
                                (params.key + params.requestedLoadSize) else size
                            val packs = response.body()?.packs ?: emptyList()
                            retry = null
                            callback.onResult(packs, nextKey)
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
            } else {
                goApi.getGenrePacks(param).enqueue(object : Callback<GoData<Pack>> {

                    override fun onFailure(call: Call<GoData<Pack>>, t: Throwable) {
                        Log.d(TAG, "After Failure $t")
                        retry = { loadAfter(params, callback) }
                        networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    }

                    override fun onResponse(call: Call<GoData<Pack>>, response: Response<GoData<Pack>>) {
                        if (response.isSuccessful) {
                            Log.d(TAG, "After Successful ${response.body()?.packs}")
                            // Same clamp as in the other endpoint's branch, so both endpoints stop
                            // at the same offset.
                            val nextKey = if ((params.key + params.requestedLoadSize) < size)
                                (params.key + params.requestedLoadSize) else size
                            val packs = response.body()?.packs ?: emptyList()
                            retry = null
                            callback.onResult(packs, nextKey)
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
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Pack>) {
        TODO("not implemented")
    }
}
