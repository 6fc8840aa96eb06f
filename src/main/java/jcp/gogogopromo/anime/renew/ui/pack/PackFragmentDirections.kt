/*
 * Builds the navigation action to the episode screen, putting the pack and its title into the
 * destination's argument Bundle.
 */
package jcp.gogogopromo.anime.renew.ui.pack

import android.os.Bundle
import androidx.navigation.NavDirections
import jcp.gogogopromo.anime.renew.R

class PackFragmentDirections private constructor() {
  private data class ActionPackToEpisode(
    val pack: String = "0",
    val packTitle: String = "0"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pack_to_episode

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pack", this.pack)
        // The title is stored under the key pack_title, not packTitle, so the receiving side must
        // read that key.
        result.putString("pack_title", this.packTitle)
        return result
      }
  }

  companion object {
    public fun actionPackToEpisode(pack: String = "0", packTitle: String = "0"): NavDirections =
        ActionPackToEpisode(pack, packTitle)
  }
}
