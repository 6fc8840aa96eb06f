/*
 * Builds a paged list of packs released in one year, along with its network state and a retry
 * listener, for a search screen. It follows the same pattern as the genre view model: construction
 * calls load, which swaps in a new five-thread pool and a ReleasedDataSourceFactory keyed by year
 * and appConfig.isJa. It then publishes livePagedList, networkState and errorClickListener, all
 * backed by that one factory.
 */
package jcp.gogogopromo.anime.renew.ui.search

import android.content.Context
import android.view.View
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executors
import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel
import jcp.gogogopromo.anime.renew.data.paging.ReleasedDataSourceFactory
import jcp.gogogopromo.anime.renew.util.SEARCH_PAGE_SIZE

class ReleasedPagedViewModel(private val context: Context, private val year: String) : BasePackPagedViewModel(context) {

    init {
        load()
    }

    fun load() {
        // Each call to load creates its own five-thread pool and source factory; the last call's
        // pool is shut down.
        pagingExecutor?.shutdown()
        val executor = Executors.newFixedThreadPool(5).also { pagingExecutor = it }
        // The factory and the paged list share one executor, so the fetches for this year run on
        // the pool created just above.
        val sourceFactory = ReleasedDataSourceFactory(goApi, year, appConfig.isJa, executor)
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(SEARCH_PAGE_SIZE)
            .setInitialLoadSizeHint(200)
            .build()

        livePagedList = LivePagedListBuilder(sourceFactory, config).build()
        // Network state is taken from the latest source through switchMap, so it still holds after
        // that source is invalidated and replaced.
        networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        // A retry goes to the source current at click time; if no source exists yet, the click is
        // ignored.
        errorClickListener = View.OnClickListener { sourceFactory.sourceLiveData.value?.retryAllFailed() }
    }
}
