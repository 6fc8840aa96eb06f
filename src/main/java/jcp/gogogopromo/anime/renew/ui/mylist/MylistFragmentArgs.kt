/*
 * Holds the single navigation argument flg and converts it to and from a Bundle or a
 * SavedStateHandle under the key "flg". Both factory functions apply the same rules: a missing key
 * falls back to "0", while a key present with a null value throws IllegalArgumentException.
 */
package jcp.gogogopromo.anime.renew.ui.mylist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MylistFragmentArgs(
  val flg: String = "0"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flg", this.flg)
    return result
  }

  /**
   * Stores the same key and value as toBundle, for passing through a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flg", this.flg)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MylistFragmentArgs {
      // Sets the class loader before any read so the bundle unpacks with this class's loader.
      bundle.setClassLoader(MylistFragmentArgs::class.java.classLoader)
      val __flg : String?
      if (bundle.containsKey("flg")) {
        __flg = bundle.getString("flg")
        if (__flg == null) {
          throw IllegalArgumentException("Argument \"flg\" is marked as non-null but was passed a null value.")
        }
      } else {
        __flg = "0"
      }
      return MylistFragmentArgs(__flg)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MylistFragmentArgs {
      val __flg : String?
      if (savedStateHandle.contains("flg")) {
        __flg = savedStateHandle["flg"]
        if (__flg == null) {
          throw IllegalArgumentException("Argument \"flg\" is marked as non-null but was passed a null value")
        }
      } else {
        __flg = "0"
      }
      return MylistFragmentArgs(__flg)
    }
  }
}
