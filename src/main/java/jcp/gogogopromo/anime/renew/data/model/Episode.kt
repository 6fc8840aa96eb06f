/*
 * Episode is a Room row keyed by uri and also travels between screens as JSON. It can go inside a
 * one-entry Bundle or as a navigation argument string. Both of those paths use the Moshi adapter,
 * which writes pack under "anime". A separate org.json pair, toJsonObject and toEpisode, writes
 * pack under "pack", so the two JSON forms cannot be read by each other's parser.
 */
package jcp.gogogopromo.anime.renew.data.model

import android.os.Bundle
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * Room stores this keyed by uri, while Moshi reads and writes pack under the JSON name "anime".
 * Both index columns default to -1.
 */
@JsonClass(generateAdapter = true)
@Entity
data class Episode(
    val uid: Int,
    val title: String,
    @PrimaryKey val uri: String,
    @Json(name = "anime") var pack: Pack?,
    var updated_at: String,
    var created_at: String,
    var watched_at: Long = -1L,
    var last_updated_at: Long = -1L,

    @ColumnInfo(defaultValue = "-1") var indexInResponse_episode: Int = -1,
    @ColumnInfo(defaultValue = "-1") var indexInResponse_recent: Int = -1
) {
    companion object {
        /**
         * toBundle writes under this key and fromBundle reads from it, so the two must agree.
         */
        internal val ARGS_BUNDLE = Episode::class.java.name + ":Bundle"
        /**
         * The !! turns a null parse result, such as the JSON literal null, into a
         * NullPointerException. Pass a Bundle made by toBundle.
         */
        fun fromBundle(bundle: Bundle?) = Moshi.Builder().build().adapter(Episode::class.java).fromJson(bundle?.getString(
            ARGS_BUNDLE))!!
        /**
         * Expects the exact string that toJson produces.
         */
        fun fromNavArgs(arg: String) = Moshi.Builder().build().adapter(Episode::class.java).fromJson(arg)!!
    }
    /**
     * The capacity of 1 matches the single entry stored.
     */
    fun toBundle(): Bundle  = Bundle(1).also {it.putString(ARGS_BUNDLE, Moshi.Builder().build().adapter(Episode::class.java).toJson(this))}
    fun toJson(): String = Moshi.Builder().build().adapter(Episode::class.java).toJson(this)

    /**
     * Folds each of the ten properties with multiplier 31. Int fields are added as they are and
     * Long fields go through hashCode. It uses the same properties as the data-class equals, so
     * equal episodes hash alike.
     */
    override fun hashCode(): Int {
        var result = uid
        result = 31 * result + title.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + (pack?.hashCode() ?: 0)
        result = 31 * result + updated_at.hashCode()
        result = 31 * result + created_at.hashCode()
        result = 31 * result + watched_at.hashCode()
        result = 31 * result + last_updated_at.hashCode()
        result = 31 * result + indexInResponse_episode
        result = 31 * result + indexInResponse_recent
        return result
    }
}

/**
 * Key names for the org.json form only. The Moshi form uses "anime" for pack instead.
 */
private const val jsonUid = "uid"
private const val jsonTitle = "title"
private const val jsonUri = "uri"
private const val jsonPack = "pack"
private const val jsonUpdatedAt = "updated_at"
private const val jsonCreatedAt = "created_at"
private const val jsonWatchedAt = "watched_at"
private const val jsonLastUpdatedAt = "last_updated_at"
private const val jsonIndexInResponseEpisode = "indexInResponse_episode"
private const val jsonIndexInResponseRecent = "indexInResponse_recent"
fun Episode.toJsonObject() = JSONObject().also {
    it.put(jsonUid, uid)
    it.put(jsonTitle, title)
    it.put(jsonUri, uri)
    // The pack key is left out when pack is null, and toEpisode checks has() to restore null.
    if (pack != null) {
        it.put(jsonPack, Pack.toJson(pack!!))
    }
    it.put(jsonUpdatedAt, updated_at)
    it.put(jsonCreatedAt, created_at)
    it.put(jsonWatchedAt, watched_at)
    it.put(jsonLastUpdatedAt, last_updated_at)
    it.put(jsonIndexInResponseEpisode, indexInResponse_episode)
    it.put(jsonIndexInResponseRecent, indexInResponse_recent)
}
/**
 * Only the argument is read. A missing uri becomes an empty string through optString. Every other
 * key except pack is required, and a missing one makes getX throw JSONException.
 */
fun JSONObject.toEpisode(jsonObject: JSONObject) = Episode(
    jsonObject.getInt(jsonUid),
    jsonObject.getString(jsonTitle),
    jsonObject.optString(jsonUri, ""),
    if (jsonObject.has(jsonPack)) Pack.fromJson(jsonObject.getString(jsonPack)) else null,
    jsonObject.getString(jsonUpdatedAt),
    jsonObject.getString(jsonCreatedAt),
    jsonObject.getLong(jsonWatchedAt),
    jsonObject.getLong(jsonLastUpdatedAt),
    jsonObject.getInt(jsonIndexInResponseEpisode),
    jsonObject.getInt(jsonIndexInResponseRecent)
)
