/*
 * Groups paged LiveData with its network and refresh state, plus refresh and retry actions, for a
 * screen to observe and call.
 */
package jcp.gogogopromo.anime.renew.data.model

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import jcp.gogogopromo.anime.renew.data.network.NetworkState

data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
