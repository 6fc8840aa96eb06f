/*
 * Holds the single string argument of SimpleFragment and converts it to and from a Bundle or a
 * SavedStateHandle under the key "selectedSearchMenu". When the key is missing, both readers fall
 * back to "0". When the key is present but holds null, they throw IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.ui.common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SimpleFragmentArgs(
  val selectedSearchMenu: String = "0"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SimpleFragmentArgs {
      // The class loader is set before the bundle is read.
      bundle.classLoader = SimpleFragmentArgs::class.java.classLoader
      val __selectedSearchMenu : String?
      if (bundle.containsKey("selectedSearchMenu")) {
        __selectedSearchMenu = bundle.getString("selectedSearchMenu")
        if (__selectedSearchMenu == null) {
          throw IllegalArgumentException("Argument \"selectedSearchMenu\" is marked as non-null but was passed a null value.")
        }
      } else {
        __selectedSearchMenu = "0"
      }
      return SimpleFragmentArgs(__selectedSearchMenu)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimpleFragmentArgs {
      val __selectedSearchMenu : String?
      if (savedStateHandle.contains("selectedSearchMenu")) {
        __selectedSearchMenu = savedStateHandle["selectedSearchMenu"]
        if (__selectedSearchMenu == null) {
          throw IllegalArgumentException("Argument \"selectedSearchMenu\" is marked as non-null but was passed a null value")
        }
      } else {
        __selectedSearchMenu = "0"
      }
      return SimpleFragmentArgs(__selectedSearchMenu)
    }
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    // The key is always written, so reading the bundle back with fromBundle returns the same value
    // rather than the default.
    __result.putString("selectedSearchMenu", this.selectedSearchMenu)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    // Mirrors toBundle, so fromSavedStateHandle reads back the same value.
    __result["selectedSearchMenu"] = this.selectedSearchMenu
    return __result
  }
}
