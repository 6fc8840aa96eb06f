/*
 * Link carries a title and url between screens as Moshi JSON, either inside a one-entry Bundle or
 * as a navigation argument string. The recommended fields are optional and stay null unless given.
 */
package jcp.gogogopromo.anime.renew.data.model

import android.os.Bundle
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class Link(
    val title: String,
    val url: String,
    val recommended: String? = null,
    val recommended_lebel: Int?= null
) {
    companion object {
        internal val ARGS_BUNDLE = Link::class.java.name + ":Bundle"
        /**
         * The !! throws when parsing yields null, so pass a Bundle made by toBundle.
         */
        fun fromBundle(bundle: Bundle?) = Moshi.Builder().build().adapter(Link::class.java).fromJson(bundle?.getString(
            ARGS_BUNDLE))!!
        fun fromNavArgs(arg: String) = Moshi.Builder().build().adapter(Link::class.java).fromJson(arg)!!
    }
    fun toBundle(): Bundle  = Bundle(1).also {it.putString(ARGS_BUNDLE, Moshi.Builder().build().adapter(Link::class.java).toJson(this))}
    fun toJson(): String = Moshi.Builder().build().adapter(Link::class.java).toJson(this)
}
