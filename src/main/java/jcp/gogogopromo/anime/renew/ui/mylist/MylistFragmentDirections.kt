/*
 * Builds the navigation actions that leave the mylist screen: one to the episode screen carrying a
 * pack id and title as strings, and one with no arguments to the onair screen.
 */
package jcp.gogogopromo.anime.renew.ui.mylist

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jcp.gogogopromo.anime.renew.R

class MylistFragmentDirections private constructor() {
  companion object {
    fun actionMylistToEpisode(pack: String = "0", packTitle: String = "0"): NavDirections =
        ActionMylistToEpisode(pack, packTitle)

    fun actionMylistToOnair(): NavDirections = ActionOnlyNavDirections(R.id.action_mylist_to_onair)
  }

  private data class ActionMylistToEpisode(
    val pack: String = "0",
    val packTitle: String = "0"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mylist_to_episode

    /**
     * The keys "pack" and "pack_title" must match what the episode destination reads, and any
     * omitted argument arrives as the string "0".
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putString("pack", this@ActionMylistToEpisode.pack)
      putString("pack_title", this@ActionMylistToEpisode.packTitle)
    }
  }
}
