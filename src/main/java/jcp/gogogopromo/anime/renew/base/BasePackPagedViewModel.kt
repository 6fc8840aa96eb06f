/*
 * Shared base for view models that page Pack items into a PackPagedListAdapter. It holds the
 * injected config and API, the paged list and network state, loading and error state, and an
 * item-selection event. The paging executor it holds is shut down when the view model is cleared.
 */
package jcp.gogogopromo.anime.renew.base

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import java.util.concurrent.ExecutorService
import javax.inject.Inject

import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent
import jcp.gogogopromo.anime.renew.ui.pack.PackPagedListAdapter

abstract class BasePackPagedViewModel(private val context: Context): BaseViewModel(context) {

    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var goApi: GoApi

    var livePagedList: LiveData<PagedList<Pack>>? = null
    open var networkState: LiveData<NetworkState>? = null
    internal val selectItemEvent = SingleLiveEvent<Pack>()
    /**
     * For subclasses that BaseViewModel.inject() covers, appConfig is already injected here, since
     * the superclass constructor runs before this initializer.
     */
    var adapter: PackPagedListAdapter = PackPagedListAdapter(this, appConfig)
    val loadingVisibility = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    var errorClickListener: View.OnClickListener = View.OnClickListener {

    }

    /**
     * The pool the current list's sources retry on; load() replaces it, and it is shut down with
     * the view model.
     */
    var pagingExecutor: ExecutorService? = null

    override fun onCleared() {
        pagingExecutor?.shutdown()
    }

}
