/*
 * Adapts the helper's listener callbacks into one LiveData for the UI. Each call adds a new
 * listener and returns a new LiveData, so calling it twice on one helper gives two independent
 * streams.
 */
package jcp.gogogopromo.anime.renew.util.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.data.paging.PagingRequestHelper

/**
 * The helper's state as a NetworkState: LOADING while any request runs, else an error with the
 * message of the first failed type (INITIAL, BEFORE, AFTER), else LOADED. Values are posted, so
 * listeners may run on any thread.
 */
fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        when {
            // Running takes priority over errors: with one request running and another failed,
            // LOADING is posted.
            report.hasRunning() -> liveData.postValue(NetworkState.LOADING)
            // hasError is checked first, which is what lets firstNotNullOf find an error. The
            // types are scanned in declaration order, so the first erroring type's message wins.
            // postValue delivers only the latest of values posted in quick succession.
            report.hasError() -> liveData.postValue(NetworkState.error(
                PagingRequestHelper.RequestType.values().firstNotNullOf { report.getErrorFor(it) }.message))
            else -> liveData.postValue(NetworkState.LOADED)
        }
    }
    return liveData
}
