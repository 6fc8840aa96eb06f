/*
 * Builds the navigation actions that leave the onair screen: one to the episode screen carrying a
 * pack id and title as strings, and one with no arguments to the mylist screen.
 */
package jcp.gogogopromo.anime.renew.ui.onair

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jcp.gogogopromo.anime.renew.R

class OnairFragmentDirections private constructor() {
  companion object {
    fun actionOnairToEpisode(pack: String = "0", packTitle: String = "0"): NavDirections =
        ActionOnairToEpisode(pack, packTitle)

    fun actionOnairToMylist(): NavDirections = ActionOnlyNavDirections(R.id.action_onair_to_mylist)
  }

  private data class ActionOnairToEpisode(
    val pack: String = "0",
    val packTitle: String = "0"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_onair_to_episode

    /**
     * The keys "pack" and "pack_title" must match what the episode destination reads, and any
     * omitted argument arrives as the string "0".
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putString("pack", this@ActionOnairToEpisode.pack)
      putString("pack_title", this@ActionOnairToEpisode.packTitle)
    }
  }
}
