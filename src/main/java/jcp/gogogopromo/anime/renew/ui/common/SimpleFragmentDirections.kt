/*
 * Builds the navigation request for the action_simple_to_pack action, carrying year, genre, title
 * and upcoming as string arguments; the companion factory is the only way to create one.
 */
package jcp.gogogopromo.anime.renew.ui.common

import android.os.Bundle
import androidx.navigation.NavDirections
import jcp.gogogopromo.anime.renew.R

class SimpleFragmentDirections private constructor() {
  companion object {
    /**
     * Each omitted argument defaults to the four-letter text "null", not a Kotlin null, so
     * getArguments always puts a non-null string into the bundle.
     */
    fun actionSimpleToPack(
      year: String = "null",
      genre: String = "null",
      title: String = "null",
      upcoming: String = "null"
    ): NavDirections = ActionSimpleToPack(year, genre, title, upcoming)
  }

  private data class ActionSimpleToPack(
    val year: String = "null",
    val genre: String = "null",
    val title: String = "null",
    val upcoming: String = "null"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_simple_to_pack

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("year", this.year)
        result.putString("genre", this.genre)
        result.putString("title", this.title)
        result.putString("upcoming", this.upcoming)
        return result
      }
  }
}
