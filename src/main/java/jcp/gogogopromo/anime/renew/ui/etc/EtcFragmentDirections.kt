/*
 * Builds the navigation actions that leave the etc screen. The mylist action carries a string
 * argument under the key "flg", which defaults to "0". The history action carries no arguments.
 */
package jcp.gogogopromo.anime.renew.ui.etc

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jcp.gogogopromo.anime.renew.R

class EtcFragmentDirections private constructor() {
  companion object {
    fun actionEtcToMylist(flg: String = "0"): NavDirections = ActionEtcToMylist(flg)

    fun actionEtcToHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_etc_to_history)
  }

  private data class ActionEtcToMylist(
    val flg: String = "0"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_etc_to_mylist

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("flg", this.flg)
        return result
      }
  }
}
