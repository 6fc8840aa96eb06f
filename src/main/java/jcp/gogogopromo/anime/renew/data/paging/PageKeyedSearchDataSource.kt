/*
 * Supplies search results to Android paging as pages of Pack keyed by item offset, fetched through
 * GoApi from one of two search endpoints chosen by isJa. loadInitial requests offset 0 and records
 * the server's total result count in size, which loadAfter then uses to compute the next offset
 * and to stop paging. Both loads report progress on networkState. On an HTTP error or a network
 * failure they store a closure that re-runs the same load, and retryAllFailed hands that closure
 * to retryExecutor. An empty query makes no request at all.
 */
package jcp.gogogopromo.anime.renew.data.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.GoApi.GoData
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executor

class PageKeyedSearchDataSource(
    private val goApi: GoApi,
    private val query:String,
    private val isJa:Boolean,
    private val retryExecutor: Executor):PageKeyedDataSource<Int, Pack>(){

    private var TAG = PageKeyedSearchDataSource::class.java.name
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Total result count taken from the initial response body, and 0 until that response arrives;
     * loadAfter treats it as the upper bound for offsets.
     */
    private var size = 0
    /**
     * Holds only the most recent failed load, and any successful response clears it, so at most
     * one pending retry exists at a time.
     */
    private var retry: (()->Any)? = null
    val initialLoad = MutableLiveData<NetworkState>()



    /**
     * Takes and clears retry before running it, so a second call cannot run the same closure
     * twice; if the rerun fails again, its callbacks store a fresh closure.
     */
    fun retryAllFailed(){
        val prevRetry = retry
        retry = null
        prevRetry?.let { retryExecutor.execute { it.invoke() } }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Pack>
    ) {
        val opts = hashMapOf<String,String>()
        // The count from any earlier attempt is dropped, so loadAfter cannot page against a stale
        // total while this request is in flight.
        size = 0
        // With an empty query no request is sent and only LOADED is posted.
        if(query.isEmpty()){
            networkState.postValue(NetworkState.LOADED)
            return
        }
        opts["query"] = query
        opts["limit"] = params.requestedLoadSize.toString()
        opts["offset"] = 0.toString()
        // Sorting ascending by id gives offsets a fixed order to refer to from one page request to
        // the next.
        opts["sort"] = "id"
        opts["order"] = "ASC"
        Log.d(TAG," initial : $query, 0/$size -> ${params.requestedLoadSize}/$size")
        networkState.postValue(NetworkState.LOADING)
        // Both branches handle responses the same way and differ only in which GoApi search method
        // is called.
        if(isJa){
            goApi.getSearchPacksJa(opts).enqueue(object : Callback<GoData<Pack>>{
                override fun onResponse(
                    call: Call<GoData<Pack>>,
                    response: Response<GoData<Pack>>
                ) {
                    if(response.isSuccessful){
                        Log.d(TAG,"Initial Successful $size, ${response.body()?.packs}")
                        // A missing body leaves size at 0, and then every loadAfter returns at its
                        // size check without requesting anything.
                        size = response.body()?.size ?: 0
                        retry = null
                        // The previous key is null and the next key is the requested size, so the
                        // first loadAfter starts where this page ended; for example,
                        // requestedLoadSize 30 gives the next offset 30.
                        callback.onResult(response.body()?.packs ?: emptyList(),null,params.requestedLoadSize)
                        networkState.postValue(NetworkState.LOADED)
                    }else{
                        Log.d(TAG,"Initial No Successful $size, $response")
                        // The closure captures the original params and callback, so a successful
                        // rerun delivers its results to the same paging callback.
                        retry = {
                            loadInitial(params,callback)
                        }
                        networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<GoData<Pack>>, t : Throwable) {
                    Log.d(TAG,"Initial Failure $t")
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    retry = {
                        loadInitial(params,callback)
                    }
                }

            })
        }else{
            goApi.getSearchPacks(opts).enqueue(object : Callback<GoData<Pack>>{
                override fun onResponse(
                    call: Call<GoData<Pack>>,
                    response: Response<GoData<Pack>>
                ) {
                    if(response.isSuccessful){
                        Log.d(TAG,"Initial Successful $size, ${response.body()?.packs}")
                        size = response.body()?.size ?: 0
                        retry = null
                        callback.onResult(response.body()?.packs ?: emptyList(),null,params.requestedLoadSize)
                        networkState.postValue(NetworkState.LOADED)
                    }else{
                        Log.d(TAG,"Initial No Successful $size, $response")
                        retry = {
                            loadInitial(params,callback)
                        }
                        networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<GoData<Pack>>, t : Throwable) {
                    Log.d(TAG,"Initial Failure $t")
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                    retry = {
                        loadInitial(params,callback)
                    }
                }

            })
        }


    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Pack>) {
        TODO("not implemented")
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Pack>) {
        val opts = hashMapOf<String,String>()
        if(query.isEmpty()){
            networkState.postValue(NetworkState.LOADED)
            return
        }
        // nothing left to load past the total result count
        if(size <= params.key){
            networkState.postValue(NetworkState.LOADED)
            return
        }
        // The key is the offset handed back by the previous onResult, either requestedLoadSize
        // after the first page or the nextKey computed below.
        val realOffset = params.key
        opts["query"] = query
        opts["limit"] = params.requestedLoadSize.toString()
        opts["offset"] = realOffset.toString()
        opts["sort"] = "id"
        opts["order"] = "ASC"
        Log.d(TAG,"after: $query, $realOffset/${size} -> ${realOffset + params.requestedLoadSize}/${size}")
        if(isJa){
            goApi.getSearchPacksJa(opts).enqueue(object : Callback<GoData<Pack>>{
                override fun onResponse(
                    call: Call<GoData<Pack>>,
                    response: Response<GoData<Pack>>
                ) {
                    if(response.isSuccessful){
                        Log.d(TAG,"After Successful $size, ${response.body()?.packs}")
                        // The next offset is capped at size, for example with size 75 and load
                        // size 30: key 30 gives 60, then key 60 gives 75 because 90 is not below
                        // 75, and the following loadAfter stops at the size check.
                        val nextKey = if(params.key + params.requestedLoadSize < size){
                            params.key + params.requestedLoadSize
                        }else{
                            size
                        }
                        retry = null
                        callback.onResult(response.body()?.packs ?: emptyList(),nextKey)
                        networkState.postValue(NetworkState.LOADED)
                    }else{
                        Log.d(TAG,"After No Successful $size, $response")
                        // The retry re-runs loadAfter with the same key, so the page is requested
                        // from the same offset and delivered to the same callback.
                        retry = {
                            loadAfter(params,callback)
                        }
                        networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<GoData<Pack>>, t : Throwable) {
                    Log.d(TAG,"After Failure $t")
                    // Unlike in loadInitial, the retry closure here is stored before the error is
                    // posted, so an observer reacting to the error finds it already set.
                    retry = {
                        loadAfter(params,callback)
                    }
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                }

            })
        }else{
            goApi.getSearchPacks(opts).enqueue(object : Callback<GoData<Pack>>{
                override fun onResponse(
                    call: Call<GoData<Pack>>,
                    response: Response<GoData<Pack>>
                ) {
                    if(response.isSuccessful){
                        Log.d(TAG,"After Successful $size, ${response.body()?.packs}")
                        val nextKey = if(params.key + params.requestedLoadSize < size){
                            params.key + params.requestedLoadSize
                        }else{
                            size
                        }
                        retry = null
                        callback.onResult(response.body()?.packs ?: emptyList(),nextKey)
                        networkState.postValue(NetworkState.LOADED)
                    }else{
                        Log.d(TAG,"After No Successful $size, $response")
                        retry = {
                            loadAfter(params,callback)
                        }
                        networkState.postValue(NetworkState.error("error code: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<GoData<Pack>>, t : Throwable) {
                    Log.d(TAG,"After Failure $t")
                    retry = {
                        loadAfter(params,callback)
                    }
                    networkState.postValue(NetworkState.error(t.message ?: "unknown err"))
                }

            })
        }
    }
}
