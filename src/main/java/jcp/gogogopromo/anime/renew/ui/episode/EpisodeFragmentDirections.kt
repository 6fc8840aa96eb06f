/*
 * Builds the navigation request for action_episode_to_link, passing episode and episode_title as
 * string arguments that each default to "0"; the companion factory is the only entry point.
 */
package jcp.gogogopromo.anime.renew.ui.episode

import android.os.Bundle
import androidx.navigation.NavDirections
import jcp.gogogopromo.anime.renew.R

class EpisodeFragmentDirections private constructor() {
  companion object {
    fun actionEpisodeToLink(
      episode: String = "0",
      episodeTitle: String = "0"
    ): NavDirections = ActionEpisodeToLink(episode, episodeTitle)
  }

  private data class ActionEpisodeToLink(
    val episode: String = "0",
    val episodeTitle: String = "0"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_episode_to_link

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("episode", this.episode)
        // The key is episode_title rather than the property name episodeTitle.
        result.putString("episode_title", this.episodeTitle)
        return result
      }
  }
}
