/*
 * Serves an in-memory list to the Paging library: the initial load hands over the whole list at
 * position 0, and range loads return the requested slice clipped to the list's end.
 */
package jcp.gogogopromo.anime.renew.util

import androidx.paging.PositionalDataSource

class ListDataSource<T : Any>(private val items: List<T>) : PositionalDataSource<T>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        callback.onResult(items, 0)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        val startPosition = params.startPosition
        val endPosition = Math.min(startPosition + params.loadSize, items.size)
        callback.onResult(items.subList(startPosition, endPosition))
    }
}
