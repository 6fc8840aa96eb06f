/*
 * Supplies the paging library with Int-keyed Pack sources for one search query, each built with
 * the same query, language flag and retry executor.
 */
package jcp.gogogopromo.anime.renew.data.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import java.util.concurrent.Executor
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.network.GoApi

class SearchDataSourceFactory(
    private val goApi: GoApi,
    private val query: String,
    private val isJa: Boolean,
    private val retryExecutor: Executor


) : DataSource.Factory<Int, Pack>() {

    val sourceLiveData: MutableLiveData<PageKeyedSearchDataSource> =
            MutableLiveData()

    override fun create(): DataSource<Int, Pack> {
        val source =
                PageKeyedSearchDataSource(goApi, query, isJa, retryExecutor)
        // The source is posted before it is returned, so observers of sourceLiveData follow each
        // replacement, receiving it on the main thread.
        sourceLiveData.postValue(source)
        return source
    }
}
