/*
 * Pages the released packs for one year from the GoApi backend into the Android Paging library,
 * using the row offset as the page key. loadInitial requests from offset 0, stores the total count
 * the server reports in size, and hands the next offset to the pager. loadAfter then moves the
 * offset forward by the requested size until it reaches that total. The isJa flag chooses between
 * two endpoints that are handled the same way. Each failed request stores a closure that repeats
 * it, retryAllFailed runs that closure on the given executor, and load progress is posted to
 * networkState.
 */
package jcp.gogogopromo.anime.renew.data.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//default start 0
class PageKeyedReleasedDataSource(private val goApi: GoApi,private val year : String,private val isJa : Boolean, private val retryExecutor: Executor) : PageKeyedDataSource<Int,Pack>(){

    /**
     * Holds the last failed load as a closure that calls the same load again with its original
     * params and callback. It is set on every failure and cleared on every success, so only the
     * most recent failure is kept.
     */
    private var retry : (() -> Any)? = null
    /**
     * Total number of matching packs, taken from the server's size field on the initial load.
     * loadAfter compares the offset key against it to stop paging. If the body is missing it stays
     * 0, so every loadAfter returns at once.
     */
    private var size: Int = 0
    private var TAG = PageKeyedReleasedDataSource::class.java.name
    /**
     * Receives LOADING from loadInitial, then LOADED or an error message from both load paths.
     */
    val networkState = MutableLiveData<NetworkState>()
    val initialLoad = MutableLiveData<NetworkState>()

    /**
     * Reads and clears retry before running it, so a repeated load that fails again stores a fresh
     * closure instead of leaving the old one in place.
     */
    fun retryAllFailed(){
        val prevRetry = retry
        retry = null
        prevRetry?.let{
            // The retried load runs on the supplied executor, not on the thread that called
            // retryAllFailed.
            retryExecutor.execute{
                it.invoke()
            }
        }
    }
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Pack>) {
        // Resets the total so that a count from an earlier load cannot let loadAfter keep
        // requesting before the new count arrives.
        size = 0
        val start = 0
        Log.i(
            TAG,
            "Initial Loading, requestedLoadSize: " + params.requestedLoadSize + ", size: " + size
        )
        // Query parameters are the year filter, the page size as limit, offset 0 and ascending
        // title order. loadAfter sends the same keys, so later pages continue the same ordering.
        val opts: MutableMap<String, String> = HashMap()
        opts["year"] = year
        opts["limit"] = params.requestedLoadSize.toString()
        opts["offset"] = start.toString()
        opts["sort"] = "title"
        opts["order"] = "ASC"
        Log.d(TAG, " initial : $year")
        networkState.postValue(NetworkState.LOADING)
        // isJa picks the Japanese endpoint, otherwise the default one. Both branches handle
        // responses identically.
        if (isJa){
            goApi.getReleasedPacksJa(opts).enqueue(object : Callback<GoApi.GoData<Pack>?> {
                override fun onFailure(
                    call: Call<GoApi.GoData<Pack>?>,
                    t: Throwable
                ) {
                    Log.d(TAG,"Initial Failure $t")
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    // Reusing the same params and callback means a retried initial load still
                    // delivers its result to the pager that asked for it.
                    retry = { loadInitial(params, callback)}
                }

                override fun onResponse(
                    call: Call<GoApi.GoData<Pack>?>,
                    response: Response<GoApi.GoData<Pack>?>
                ) {
                    if(response.isSuccessful){
                        Log.d(TAG,"Initial Successful ${response.body()?.packs}")
                        val entries: List<Pack> = response.body()?.packs ?: emptyList()
                        size = response.body()?.size ?: 0
                        retry = null
                        // There is no previous key because the list starts at offset 0. The next
                        // key is the requested load size, which becomes the offset of the first
                        // loadAfter. For example, requestedLoadSize 30 returns entries 0–29 and
                        // next key 30.
                        callback.onResult(entries, null,params.requestedLoadSize)
                        networkState.postValue(NetworkState.LOADED)
                    }else{
                        Log.d(TAG,"Initial No Successful $response")
                        retry = { loadInitial(params, callback)}
                        networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                    }
                }
            })
        }else{
            goApi.getReleasedPacks(opts).enqueue(object : Callback<GoApi.GoData<Pack>?> {
                override fun onFailure(
                    call: Call<GoApi.GoData<Pack>?>,
                    t: Throwable
                ) {
                    Log.d(TAG,"Initial Failure $t")
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    retry = { loadInitial(params, callback)}
                }

                override fun onResponse(
                    call: Call<GoApi.GoData<Pack>?>,
                    response: Response<GoApi.GoData<Pack>?>
                ) {
                    if(response.isSuccessful){
                        Log.d(TAG,"Initial Successful ${response.body()?.packs}")
                        val entries: List<Pack> = response.body()?.packs ?: emptyList()
                        size = response.body()?.size ?: 0
                        retry = null
                        callback.onResult(entries, null,params.requestedLoadSize)
                        networkState.postValue(NetworkState.LOADED)
                    }else{
                        Log.d(TAG,"Initial No Successful $response")
                        // A non-2xx response is treated like a failure: it becomes retryable and
                        // the error state carries the HTTP code.
                        retry = { loadInitial(params, callback)}
                        networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                    }
                }
            })
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Pack>) {
        Log.i(
            TAG,
            "After Loading, key: " + params.key
                    + ", requestedLoadSize: " + params.requestedLoadSize + ", size: " + size
        )
        // The key is the offset of the next page. Once it reaches the total, no request is sent
        // and the callback is not called. For example, with size 100, a key of 100 stops here.
        if (size <= params.key){
            return
        }
        // The key is sent as the offset, so each page begins where the previous one ended.
        var start = params.key
        val opts: MutableMap<String, String> = HashMap()
        opts["year"] = year
        opts["limit"] = params.requestedLoadSize.toString()
        opts["offset"] = start.toString()
        opts["sort"] = "title"
        opts["order"] = "ASC"
        Log.d(TAG,"after: $year")
        if (isJa){
            goApi.getReleasedPacksJa(opts).enqueue(object : Callback<GoApi.GoData<Pack>?> {
                override fun onFailure(
                    call: Call<GoApi.GoData<Pack>?>,
                    t: Throwable
                ) {
                    Log.d(TAG,"After Failure $t")
                    // Stores this page's load for retryAllFailed. networkState shows the error but
                    // stays unchanged for the entries already loaded.
                    retry = { loadAfter(params, callback)}
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                }

                override fun onResponse(
                    call: Call<GoApi.GoData<Pack>?>,
                    response: Response<GoApi.GoData<Pack>?>
                ) {
                    if (response.isSuccessful){
                        Log.d(TAG,"After Successful ${response.body()?.packs}")
                        // The next offset is capped at the total. With size 100, key 90 and
                        // requested 30, the sum 120 is not below 100, so the key becomes 100 and
                        // the next loadAfter stops at the check above. With key 30 it becomes 60.
                        var key = if(params.key + params.requestedLoadSize < size) params.key + params.requestedLoadSize else size
                        val entries: List<Pack> = response.body()?.packs ?:emptyList()
                        retry = null
                        // Appends the page and passes on the next offset. An empty body still
                        // supplies the computed key.
                        callback.onResult(entries,key)
                        networkState.postValue(NetworkState.LOADED)
                    }else{
                        Log.d(TAG,"After No Successful $response")
                        retry = { loadAfter(params, callback)}
                        networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                    }
                }
            })
        }else{
            goApi.getReleasedPacks(opts).enqueue(object : Callback<GoApi.GoData<Pack>?> {
                override fun onFailure(
                    call: Call<GoApi.GoData<Pack>?>,
                    t: Throwable
                ) {
                    Log.d(TAG,"After Failure $t")
                    retry = { loadAfter(params, callback)}
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                }

                override fun onResponse(
                    call: Call<GoApi.GoData<Pack>?>,
                    response: Response<GoApi.GoData<Pack>?>
                ) {
                    if (response.isSuccessful){
                        Log.d(TAG,"After Successful ${response.body()?.packs}")
                        // Same capping as the Japanese branch: the offset advances by the
                        // requested size but never past the reported total.
                        var key = if(params.key + params.requestedLoadSize < size) params.key + params.requestedLoadSize else size
                        val entries: List<Pack> = response.body()?.packs ?:emptyList()
                        retry = null
                        callback.onResult(entries,key)
                        networkState.postValue(NetworkState.LOADED)
                    }else{
                        Log.d(TAG,"After No Successful $response")
                        retry = { loadAfter(params, callback)}
                        networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                    }
                }
            })
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Pack>) {
        TODO("not implemented")
    }
}
