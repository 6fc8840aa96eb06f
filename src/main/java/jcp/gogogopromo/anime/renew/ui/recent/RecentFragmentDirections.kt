/*
 * Builds the navigation actions that leave the recent screen. Each companion factory wraps its two
 * string arguments in a private data class implementing NavDirections. That class pairs a fixed
 * action id with a Bundle of those arguments.
 */
package jcp.gogogopromo.anime.renew.ui.recent

import android.os.Bundle
import androidx.navigation.NavDirections
import jcp.gogogopromo.anime.renew.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class RecentFragmentDirections private constructor() {

    private data class ActionRecentToEpisode(
        val pack: String = "0",
        val packTitle: String = "0"
    ) : NavDirections {
        override fun getActionId() = R.id.action_recent_to_episode

        /**
         * The Bundle keys are snake_case ("pack_title", "episode_title") while the properties are
         * camelCase. The destination must read these exact keys.
         */
        override fun getArguments() = Bundle().apply {
            putString("pack", pack)
            putString("pack_title", packTitle)
        }
    }

    private data class ActionRecentToLink(
        val episode: String = "0",
        val episodeTitle: String = "0"
    ) : NavDirections {
        override fun getActionId() = R.id.action_recent_to_link

        override fun getArguments() = Bundle().apply {
            putString("episode", episode)
            putString("episode_title", episodeTitle)
        }
    }

    companion object {

        /**
         * Omitted arguments default to the string "0", not to null.
         */
        @Suppress("UNUSED")
        fun actionRecentToEpisode(
            pack: String = "0",
            packTitle: String = "0"
        ): NavDirections = ActionRecentToEpisode(
            pack, packTitle
        )

        @Suppress("UNUSED")
        fun actionRecentToLink(
            episode: String = "0",
            episodeTitle: String = "0"
        ): NavDirections = ActionRecentToLink(
            episode, episodeTitle
        )
    }
}
