/*
 * Builds a paged list of packs for one year from UpcDataSourceFactory and exposes its network
 * state and a retry handler. load runs once from init and can be called again to rebuild
 * everything. Each call replaces livePagedList, networkState and errorClickListener, so observers
 * must re-read them to see the new list.
 */
package jcp.gogogopromo.anime.renew.ui.search

import android.content.Context
import android.view.View
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel
import jcp.gogogopromo.anime.renew.data.paging.UpcDataSourceFactory
import jcp.gogogopromo.anime.renew.util.SEARCH_PAGE_SIZE

class UpcPagedViewModel(private val context: Context, private val year: String) : BasePackPagedViewModel(context) {

    init {
        load()
    }

    fun load() {
        // Every call makes a new pool of five threads for the new factory, and shuts the last down.
        pagingExecutor?.shutdown()
        val executor: Executor = Executors.newFixedThreadPool(5).also { pagingExecutor = it }
        val factory = UpcDataSourceFactory(goApi, year, appConfig.isJa, executor)

        // Pages of SEARCH_PAGE_SIZE with no placeholders, and a hint of 200 items for the first
        // load.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(SEARCH_PAGE_SIZE)
            .setInitialLoadSizeHint(200)
            .build()

        livePagedList = LivePagedListBuilder(factory, config)
            .build()
        // Follows whichever data source the factory last published, so the state stays current
        // after a source is replaced.
        networkState = factory.sourceLiveData.switchMap {
            it.networkState
        }

        errorClickListener = View.OnClickListener {
            // Retries the failed loads of the current source, and does nothing if no source exists
            // yet.
            factory.sourceLiveData.value?.retryAllFailed()
        }
    }
}
