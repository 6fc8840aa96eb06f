/*
 * Holds the state for the etc screen. It builds the menu label list once, at construction, and
 * hands it to its EtcListAdapter. The first label joins the version name, the version code in
 * parentheses and an identifier string. The remaining labels come from one of three string arrays,
 * chosen by appConfig flags. Tap, data and file results are exposed as SingleLiveEvents.
 * checkNoData runs its database query on a private single-thread executor and posts the result, so
 * observers receive it later on the main thread.
 */
package jcp.gogogopromo.anime.renew.ui.etc

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.base.BaseViewModel
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent
import jcp.gogogopromo.anime.renew.util.StringUtils

/**
 * 各種設定viewModel<br>
 */
class EtcViewModel(private val context: Context,
                   private val epDb: EpisodeDatabase,
                   private val userDb: UserDatabase) : BaseViewModel(context) {

  @Inject
  lateinit var appConfig: AppConfig

  @Inject
  lateinit var sharedPreferences: SharedPreferences

  val adapter = EtcListAdapter(this)
  internal val selectItemEvent = SingleLiveEvent<Int>()
  val hasData = SingleLiveEvent<Boolean>()
  val nofile = SingleLiveEvent<Boolean>()
  /**
   * Shut down in onCleared, so any task submitted after the ViewModel is cleared is rejected.
   */
  private val DISK_IO = Executors.newSingleThreadExecutor()

  init {
    val list = mutableListOf<String>()
    list.add(StringUtils.getVersionName(context) + "(" + StringUtils.getVersionCode(context) + ")" + context.getString(R.string.identifier))
    val textArray = context.resources.getTextArray(R.array.etc_menu_label)

    // 審査中だけパターンが変わる
    if (appConfig.isReview) {
      // In review mode, isRecoveryCodeInput chooses between the two alternate label arrays.
      val textArray = if (appConfig.isRecoveryCodeInput) {
        context.resources.getTextArray(R.array.etc_menu_label_r)
      } else {
        context.resources.getTextArray(R.array.etc_menu_label_r_off)
      }
      for (i in 0 until textArray.size) {
        list.add(textArray[i].toString())
      }
    } else {
      for (i in 0 until textArray.size) {
        list.add(textArray[i].toString())
      }
    }

    adapter.updateData(list)
  }

  fun getDiskIOExecutor(): Executor {
    return DISK_IO
  }

  override fun onCleared() {
    DISK_IO.shutdown()
  }

  fun updateAd() {
    // 審査の間はバナーを非表示とする
    if (appConfig.isReview) {
      blockVisibility.value = View.GONE
    } else {
      blockVisibility.value = View.VISIBLE
    }
  }

  fun checkNoData() {
    getDiskIOExecutor().execute {
      epDb.runInTransaction {
        // A count of zero mylist entries posts false, and any other count posts true.
        when (epDb.pack().getMylistNumber()) {
          0    -> hasData.postValue(false)
          else -> hasData.postValue(true)
        }
      }
    }
  }
}
