/*
 * Creates the navigation actions that leave the history screen, one leading to an episode
 * destination and one to a link destination. The companion's factory functions wrap two strings in
 * private data classes that implement NavDirections. Each class supplies its action id and packs
 * its strings into a fresh Bundle. Any omitted argument falls back to the string "0".
 */
package jcp.gogogopromo.anime.renew.ui.history

import android.os.Bundle

import androidx.navigation.NavDirections

import jcp.gogogopromo.anime.renew.R

/**
 * With the constructor private, callers can reach only the companion functions.
 */
class HistoryFragmentDirections private constructor() {
  companion object {
    fun actionHistoryToEpisode(
      pack: String = "0",
      packTitle: String = "0"
    ): NavDirections =
      ActionHistoryToEpisode(
        pack,
        packTitle
      )

    fun actionHistoryToLink(
      episode: String = "0",
      episodeTitle: String = "0"
    ): NavDirections =
      ActionHistoryToLink(
        episode,
        episodeTitle
      )
  }

  private data class ActionHistoryToEpisode(
    val pack: String = "0",
    val packTitle: String = "0"
  ) :
    NavDirections {
    override fun getActionId(): Int = R.id.action_history_to_episode

    /**
     * The Bundle keys are snake_case, while the properties are camelCase, so a reader must use
     * "pack_title", not "packTitle".
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("pack", this.pack)
      result.putString("pack_title", this.packTitle)
      return result
    }
  }

  private data class ActionHistoryToLink(
    val episode: String = "0",
    val episodeTitle: String = "0"
  ) :
    NavDirections {
    override fun getActionId(): Int = R.id.action_history_to_link

    /**
     * A new Bundle is built on every call, so changes made to one result do not reach later calls.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("episode", this.episode)
      result.putString("episode_title", this.episodeTitle)
      return result
    }
  }
}
