/*
 * Turns a search-menu row into Moshi JSON and back so it can travel as one string. Both directions
 * use the same reflection-based adapter.
 */
package jcp.gogogopromo.anime.renew.data.model.config

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * One search-menu row of the config; type is one of R.array.search_menu_id. Travels between
 * screens as Moshi JSON.
 */
data class SearchMenu(
    val type: String? = null,
    var title: String? = null,
    val items: List<SearchItem>? = null
) {
    companion object {
        private val adapter
            get() = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SearchMenu::class.java)

        /**
         * If the input is the JSON literal null, fromJson returns null and the !! turns that into
         * an exception.
         */
        fun fromNavArgs(arg: String): SearchMenu = adapter.fromJson(arg)!!
    }

    fun toJson(): String = adapter.toJson(this)
}
