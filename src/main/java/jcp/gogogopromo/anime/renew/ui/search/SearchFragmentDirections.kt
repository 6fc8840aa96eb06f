/*
 * Gives the navigation actions that leave the search screen, each as a NavDirections holding an
 * action id and a string-argument Bundle. Callers use only the companion factories; the private
 * data classes behind them pack their fields under fixed Bundle keys that the destination screens
 * must read.
 */
package jcp.gogogopromo.anime.renew.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import jcp.gogogopromo.anime.renew.R

class SearchFragmentDirections private constructor() {
    /**
     * Every argument defaults to the string "0" when the caller leaves it out.
     */
    private data class ActionSearchToSimple(val selectedSearchMenu: String = "0") : NavDirections {
        override fun getActionId(): Int = R.id.action_search_to_simple

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("selectedSearchMenu", this.selectedSearchMenu)
            return result
        }
    }

    private data class ActionSearchToEpisode(val pack: String = "0",
            val packTitle: String = "0") : NavDirections {
        override fun getActionId(): Int = R.id.action_search_to_episode

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("pack", this.pack)
            // The Bundle key is "pack_title", not the property name packTitle, so the receiving
            // side must read that exact key.
            result.putString("pack_title", this.packTitle)
            return result
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface so callers never see the private data class.
         */
        fun actionSearchToSimple(selectedSearchMenu: String = "0"): NavDirections =
                ActionSearchToSimple(selectedSearchMenu)

        fun actionSearchToEpisode(pack: String = "0", packTitle: String = "0"): NavDirections =
                ActionSearchToEpisode(pack, packTitle)
    }
}
