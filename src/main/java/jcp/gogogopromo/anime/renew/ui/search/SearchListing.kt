/*
 * Turns a text query into a Listing of packs that the UI observes. getPacks builds a
 * SearchDataSourceFactory and a paged list with SEARCH_PAGE_SIZE pages. It then derives the
 * refresh and network state from the latest source, and wraps refresh and retry actions that reach
 * that source. Each call stands alone, with its own factory, so running a new query means calling
 * getPacks again.
 */
package jcp.gogogopromo.anime.renew.ui.search

import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import java.util.concurrent.Executor
import jcp.gogogopromo.anime.renew.data.model.Listing
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.paging.SearchDataSourceFactory
import jcp.gogogopromo.anime.renew.util.SEARCH_PAGE_SIZE

class SearchListing(
        private val goApi: GoApi,
        private val networkExecutor: Executor) {
    fun getPacks(isJa: Boolean, query: String): Listing<Pack> {
        val sourceFactory = SearchDataSourceFactory(goApi, query, isJa, networkExecutor)

        // The same networkExecutor is given to the factory and used as the paging fetch executor,
        // so loading and fetching share one executor.
        val livePagedList = sourceFactory.toLiveData(
                pageSize = SEARCH_PAGE_SIZE,
                fetchExecutor = networkExecutor)

        // refreshState follows the current source's initialLoad, which reports only the first
        // load; networkState below covers later pages.
        val refreshState = sourceFactory.sourceLiveData.switchMap {
            it.initialLoad
        }

        val networkState = sourceFactory.sourceLiveData.switchMap {
            it.networkState
        }

        return Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = {
                    sourceFactory.sourceLiveData.value?.invalidate()
                },
                retry = {
                    sourceFactory.sourceLiveData.value?.retryAllFailed()
                }
        )
    }

}
