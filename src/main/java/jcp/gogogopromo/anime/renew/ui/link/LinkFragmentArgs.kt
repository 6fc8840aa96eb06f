/*
 * Carries the two navigation arguments of the link screen, episode and its title, as strings that
 * default to "0". They can be written to and read from a Bundle or a SavedStateHandle under the
 * keys "episode" and "episode_title". The property episodeTitle is stored under "episode_title",
 * so both directions must use that key. When reading, a missing key falls back to "0", but a key
 * that is present with a null value throws IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.ui.link

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LinkFragmentArgs(
  val episode: String = "0",
  val episodeTitle: String = "0"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("episode", this.episode)
    result.putString("episode_title", this.episodeTitle)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("episode", this.episode)
    result.set("episode_title", this.episodeTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LinkFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = LinkFragmentArgs::class.java.classLoader
      val __episode : String
      // Absent and null are handled differently: a bundle holding only "episode" = "12" gives
      // episode "12" and title "0", while "episode" mapped to null throws.
      if (bundle.containsKey("episode")) {
        __episode = bundle.getString("episode") ?:
            throw IllegalArgumentException("Argument \"episode\" is marked as non-null but was passed a null value.")
      } else {
        __episode = "0"
      }
      val __episodeTitle : String
      if (bundle.containsKey("episode_title")) {
        __episodeTitle = bundle.getString("episode_title") ?:
            throw IllegalArgumentException("Argument \"episode_title\" is marked as non-null but was passed a null value.")
      } else {
        __episodeTitle = "0"
      }
      return LinkFragmentArgs(__episode, __episodeTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LinkFragmentArgs {
      // Declared nullable because reading from the handle may give null; the check below rejects
      // null, so the constructor only ever gets non-null strings.
      val __episode : String?
      if (savedStateHandle.contains("episode")) {
        __episode = savedStateHandle["episode"]
        if (__episode == null) {
          throw IllegalArgumentException("Argument \"episode\" is marked as non-null but was passed a null value")
        }
      } else {
        __episode = "0"
      }
      val __episodeTitle : String?
      if (savedStateHandle.contains("episode_title")) {
        __episodeTitle = savedStateHandle["episode_title"]
        if (__episodeTitle == null) {
          throw IllegalArgumentException("Argument \"episode_title\" is marked as non-null but was passed a null value")
        }
      } else {
        __episodeTitle = "0"
      }
      return LinkFragmentArgs(__episode, __episodeTitle)
    }
  }
}
