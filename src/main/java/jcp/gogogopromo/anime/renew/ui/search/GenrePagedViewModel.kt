/*
 * Builds a paged list of packs for one genre, along with its network state and a retry click
 * listener, for a search screen. Construction calls load at once. load replaces the paging thread
 * pool, creates a GenreDataSourceFactory around goApi, the genre and the appConfig.isJa flag, and
 * then sets livePagedList, networkState and errorClickListener together. Calling load again swaps
 * all three for ones backed by a new factory.
 */
package jcp.gogogopromo.anime.renew.ui.search

import android.content.Context
import android.view.View
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executors
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.paging.GenreDataSourceFactory
import jcp.gogogopromo.anime.renew.util.SEARCH_PAGE_SIZE

class GenrePagedViewModel(private val context: Context, private val genre: String) : BasePackPagedViewModel(context) {

    /**
     * The injected Config field is not read here; the `config` inside load is a local
     * PagedList.Config that shadows it.
     */
    @Inject
    lateinit var config: Config

    init {
        load()
    }

    fun load() {
        // Shuts down the pool from any earlier load before it is replaced; on the first call
        // pagingExecutor is null and nothing happens.
        pagingExecutor?.shutdown()
        val executor = Executors.newFixedThreadPool(5).also { pagingExecutor = it }
        val sourceFactory = GenreDataSourceFactory(goApi, genre, appConfig.isJa, executor)
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(SEARCH_PAGE_SIZE)
            .setInitialLoadSizeHint(200).build()

        livePagedList = LivePagedListBuilder(sourceFactory, config).build()
        // switchMap follows whichever data source the factory last published, so the state shown
        // always belongs to the current source.
        networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        // A retry only reaches the current source; before any source exists the value is null and
        // the click does nothing.
        errorClickListener = View.OnClickListener { sourceFactory.sourceLiveData.value?.retryAllFailed() }
    }

}
