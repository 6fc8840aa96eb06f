/*
 * Exposes the mylist packs from the episode database as a paged LiveData, built once at
 * construction, with refresh forcing the current pages to reload.
 */
package jcp.gogogopromo.anime.renew.ui.mylist

import android.content.Context

import androidx.paging.Config
import androidx.paging.toLiveData

import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.util.MYLIST_PAGE_SIZE

class MylistPagerdViewModel(private val context: Context, private val db: EpisodeDatabase) :
  BasePackPagedViewModel(context) {

  init {
    load()
  }

  fun load() {
    livePagedList = db.pack().postsByMylist().toLiveData(Config(
      pageSize = MYLIST_PAGE_SIZE,
      initialLoadSizeHint = MYLIST_PAGE_SIZE * 2,
      enablePlaceholders = false))
  }

  fun refresh() {
    // Invalidating makes the paged LiveData open a new source and emit a fresh list; nothing
    // happens before the first emission.
    livePagedList?.value?.dataSource?.invalidate()
  }
}
