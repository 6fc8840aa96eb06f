/*
 * Recent is passed between screens as Moshi JSON. toJson serializes it, and toBundle stores that
 * string under ARGS_BUNDLE. fromBundle and fromNavArgs parse the string back, and each call builds
 * a new adapter.
 */
package jcp.gogogopromo.anime.renew.data.model

import android.os.Bundle
import androidx.core.os.bundleOf
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class Recent(
    val uid: Int,
    val title: String,
    val uri: String,
    @field:Json(name = "anime") var pack: Pack?,
    var updated_at: String,
    var created_at: String,
    var indexInResponse_episode: Int = -1,
    var indexInResponse_recent: Int = -1,
) {

    fun toBundle(): Bundle {
        return bundleOf(ARGS_BUNDLE to this.toJson())
    }

    fun toJson(): String {
        val adapter: JsonAdapter<Recent> = Moshi.Builder().build().adapter(Recent::class.java)
        return adapter.toJson(this)
    }

    /**
     * The bundle key is the class's fully qualified name plus ":Bundle", and toBundle and
     * fromBundle share it.
     */
    companion object {
        // Bundle
        internal val ARGS_BUNDLE = "${Recent::class.java.name}:Bundle"

        fun fromBundle(bundle: Bundle?): Recent {
            val recentString: String? = bundle?.getString(ARGS_BUNDLE)
            val adapter: JsonAdapter<Recent> = Moshi.Builder().build().adapter(Recent::class.java)
            // The !! throws instead of returning null when the JSON decodes to null.
            return adapter.fromJson(recentString)!!
        }

        fun fromNavArgs(arg: String): Recent {
            // navArgument type Recent
            val adapter: JsonAdapter<Recent> = Moshi.Builder().build().adapter(Recent::class.java)
            return adapter.fromJson(arg)!!
        }
    }

}
