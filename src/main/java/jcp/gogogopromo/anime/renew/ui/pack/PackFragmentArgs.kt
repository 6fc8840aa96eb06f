/*
 * Carries four string arguments for the pack screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys year, genre, title and upcoming. The to-methods write every
 * field unconditionally, and the from-methods read the same keys back, so a value written by one
 * side is read unchanged by the other. An absent key falls back to the literal text "null". A key
 * that is present but holds null is rejected with IllegalArgumentException, so a caller who wants
 * the default must leave the key out rather than store null.
 */
package jcp.gogogopromo.anime.renew.ui.pack

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each property defaults to the four-character string "null", not a Kotlin null, so code reading
 * these values must compare against that text to detect an unset argument.
 */
data class PackFragmentArgs(
        val year: String = "null",
        val genre: String = "null",
        val title: String = "null",
        val upcoming: String = "null"
) : NavArgs {
    /**
     * Writes all four fields, defaults included, so a Bundle built here always contains every key
     * and fromBundle never takes its fallback branch for it.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("year", this.year)
        __outBundle.putString("genre", this.genre)
        __outBundle.putString("title", this.title)
        __outBundle.putString("upcoming", this.upcoming)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("year", this.year)
        __outSavedStateHandle.set("genre", this.genre)
        __outSavedStateHandle.set("title", this.title)
        __outSavedStateHandle.set("upcoming", this.upcoming)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its contents, and does so
            // before any key is read.
            bundle.setClassLoader(PackFragmentArgs::class.java.classLoader)
            val __year : String
            // For example, a bundle without "year" yields year = "null", but a bundle holding
            // "year" mapped to null throws instead of defaulting.
            if (bundle.containsKey("year")) {
                __year = bundle.getString("year") ?: throw IllegalArgumentException("Argument \"year\" is marked as non-null but was passed a null value.")
            } else {
                __year = "null"
            }
            val __genre : String
            if (bundle.containsKey("genre")) {
                __genre = bundle.getString("genre") ?: throw IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.")
            } else {
                __genre = "null"
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = "null"
            }
            val __upcoming : String
            if (bundle.containsKey("upcoming")) {
                __upcoming = bundle.getString("upcoming") ?: throw IllegalArgumentException("Argument \"upcoming\" is marked as non-null but was passed a null value.")
            } else {
                __upcoming = "null"
            }
            return PackFragmentArgs(__year, __genre, __title, __upcoming)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackFragmentArgs {
            // Same rule as fromBundle: contains() separates a missing key, which defaults to
            // "null", from a stored null, which throws.
            val __year : String?
            if (savedStateHandle.contains("year")) {
                __year = savedStateHandle["year"]
                if (__year == null) {
                    throw IllegalArgumentException("Argument \"year\" is marked as non-null but was passed a null value")
                }
            } else {
                __year = "null"
            }
            val __genre : String?
            if (savedStateHandle.contains("genre")) {
                __genre = savedStateHandle["genre"]
                if (__genre == null) {
                    throw IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value")
                }
            } else {
                __genre = "null"
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = "null"
            }
            val __upcoming : String?
            if (savedStateHandle.contains("upcoming")) {
                __upcoming = savedStateHandle["upcoming"]
                if (__upcoming == null) {
                    throw IllegalArgumentException("Argument \"upcoming\" is marked as non-null but was passed a null value")
                }
            } else {
                __upcoming = "null"
            }
            return PackFragmentArgs(__year, __genre, __title, __upcoming)
        }
    }
}
