/*
 * Carries the pack and pack_title string arguments for the episode screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the same keys, so passing the result of
 * toBundle to fromBundle gives back an equal object.
 */
package jcp.gogogopromo.anime.renew.ui.episode

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EpisodeFragmentArgs(
  val pack: String = "0",
  val packTitle: String = "0"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pack", this.pack)
    // The stored key is pack_title, not the property name packTitle, so readers must use that key.
    result.putString("pack_title", this.packTitle)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pack", this.pack)
    result.set("pack_title", this.packTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EpisodeFragmentArgs {
      bundle.classLoader = EpisodeFragmentArgs::class.java.classLoader
      val __pack : String
      // A missing key falls back to "0", but a key that is present with a null value throws
      // IllegalArgumentException; for example, a bundle holding only pack="12" yields pack "12"
      // and packTitle "0".
      if (bundle.containsKey("pack")) {
        __pack = bundle.getString("pack") ?: 			                throw IllegalArgumentException("Argument \"pack\" is marked as non-null but was passed a null value.")
      } else {
        __pack = "0"
      }
      val __packTitle : String
      if (bundle.containsKey("pack_title")) {
        __packTitle = bundle.getString("pack_title") ?: 			                throw IllegalArgumentException("Argument \"pack_title\" is marked as non-null but was passed a null value.")
      } else {
        __packTitle = "0"
      }
      return EpisodeFragmentArgs(__pack, __packTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EpisodeFragmentArgs {
      // Follows the same rules as fromBundle: an absent key defaults to "0", and a present null
      // value throws.
      val __pack : String?
      if (savedStateHandle.contains("pack")) {
        __pack = savedStateHandle["pack"]
        if (__pack == null) {
          throw IllegalArgumentException("Argument \"pack\" is marked as non-null but was passed a null value")
        }
      } else {
        __pack = "0"
      }
      val __packTitle : String?
      if (savedStateHandle.contains("pack_title")) {
        __packTitle = savedStateHandle["pack_title"]
        if (__packTitle == null) {
          throw IllegalArgumentException("Argument \"pack_title\" is marked as non-null but was passed a null value")
        }
      } else {
        __packTitle = "0"
      }
      return EpisodeFragmentArgs(__pack, __packTitle)
    }
  }
}
