/*
 * Defines the anime entry stored in the Room table "Pack", which also converts to and from JSON in
 * two ways: Moshi through the generated adapter, and org.json through the toJsonObject and toPack
 * extensions. Moshi is used by the companion parsers, toJson and the Bundle pair, where toBundle
 * writes the JSON under ARGS_BUNDLE and fromBundle reads it back. The three trailing vars hold
 * local state, with column defaults matching their Kotlin defaults.
 */
package jcp.gogogopromo.anime.renew.data.model

import android.os.Bundle
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject
import java.io.IOException

/**
 * 收錄一個作品的資訊
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "Pack")
data class Pack(
    @PrimaryKey
    val id: Int,
    val uid: Int,
    val title: String?,
    val title_ja: String?,
    val thumb: String?,
    val uri: String?,
    val web: String?,
    val web_ja: String?,
    val plot_summary: String?,
    val genre: String?,
    val atype: String?,
    val released: Int?,
    val status: String?,
    val update_day_of_week: String?,
    val search_keyword: String?,

    @ColumnInfo(defaultValue = "0")
    var is_mylist: Boolean = false,

    @ColumnInfo(defaultValue = "-1")
    var episode_size: Int = -1,

    @ColumnInfo(defaultValue = "-1")
    var last_updated_at: Long = -1L

) {
    companion object {
        /**
         * Key shared by toBundle and fromBundle; both must use it for a Pack to survive a Bundle
         * round trip.
         */
        internal val ARGS_BUNDLE = Pack::class.java.name + ":Bundle"

        /**
         * Malformed JSON makes Moshi throw; a bare JSON null makes the adapter return null, which
         * !! turns into a NullPointerException.
         */
        fun fromJson(json: String): Pack {
            return Moshi.Builder().build().adapter(Pack::class.java).fromJson(json)!!
        }

        fun toJson(pack: Pack): String {
            return Moshi.Builder().build().adapter(Pack::class.java).toJson(pack)
        }

        /**
         * Declared so Java callers must handle the IOException Moshi throws on malformed JSON.
         */
        @Throws(IOException::class)
        fun fromBundle(bundle: Bundle?): Pack {
            val json = bundle?.getString(ARGS_BUNDLE)
            return Moshi.Builder().build().adapter(Pack::class.java).fromJson(json)!!
        }

        /**
         * Parses exactly as fromJson does.
         */
        fun fromNavArgs(arg: String): Pack {
            return Moshi.Builder().build().adapter(Pack::class.java).fromJson(arg)!!
        }
    }

    /**
     * Changes only this object; the stored row changes when the Pack is written again through
     * PackDao.insert.
     */
    fun toggleMylist() {
        is_mylist = !is_mylist
    }

    /**
     * Capacity 1 because only the ARGS_BUNDLE entry is stored.
     */
    fun toBundle(): Bundle {
        return Bundle(1).also {
            it.putString(ARGS_BUNDLE, Moshi.Builder().build().adapter(Pack::class.java).toJson(this))
        }
    }

    /**
     * Same output as the companion toJson(this).
     */
    fun toJson(): String {
        return Moshi.Builder().build().adapter(Pack::class.java).toJson(this)
    }

}

/**
 * Each key equals its property name, so toJsonObject and Moshi write the same field names.
 */
private const val jsonId: String = "id"
private const val jsonUid: String = "uid"
private const val jsonTitle: String = "title"
private const val jsonTitleJa: String = "title_ja"
private const val jsonThumb: String = "thumb"
private const val jsonUri: String = "uri"
private const val jsonWeb: String = "web"
private const val jsonWebJa: String = "web_ja"
private const val jsonPlotSummary: String = "plot_summary"
private const val jsonGenre: String = "genre"
private const val jsonAtype: String = "atype"
private const val jsonReleased: String = "released"
private const val jsonStatus: String = "status"
private const val jsonUpdateDayOfWeek: String = "update_day_of_week"
private const val jsonSearchKeyword: String = "search_keyword"
private const val jsonIsMylist: String = "is_mylist"
private const val jsonEpisodeSize: String = "episode_size"
private const val jsonLastUpdated_at: String = "last_updated_at"

/**
 * Non-null numbers and booleans are put as JSON numbers and booleans, which is what toPack's
 * getInt, getLong and getBoolean expect.
 */
fun Pack.toJsonObject(): JSONObject {
    return JSONObject().apply {
        put(jsonId, id)
        put(jsonUid, uid)
        put(jsonTitle, title)
        put(jsonTitleJa, title_ja)
        put(jsonThumb, thumb)
        put(jsonUri, uri)
        put(jsonWeb, web)
        put(jsonWebJa, web_ja)
        put(jsonPlotSummary, plot_summary)
        put(jsonGenre, genre)
        put(jsonAtype, atype)
        put(jsonReleased, released)
        put(jsonStatus, status)
        put(jsonUpdateDayOfWeek, update_day_of_week)
        put(jsonSearchKeyword, search_keyword)
        put(jsonIsMylist, is_mylist)
        put(jsonEpisodeSize, episode_size)
        put(jsonLastUpdated_at, last_updated_at)
    }
}

/**
 * Fields are read from the argument, not the receiver. get* throws JSONException on a missing key.
 * The nullable fields toJsonObject may drop (title, thumb, uri, released, status,
 * update_day_of_week) read back as null when absent; the other opt* fields become "" instead.
 */
fun JSONObject.toPack(jsonObject: JSONObject): Pack {
    // id, uid, is_mylist, episode_size and last_updated_at are non-null properties, so
    // toJsonObject always writes them and its output never fails on these required reads.
    return Pack(
        id = jsonObject.getInt(jsonId),
        uid = jsonObject.getInt(jsonUid),
        title = if (jsonObject.isNull(jsonTitle)) null else jsonObject.getString(jsonTitle),
        title_ja = jsonObject.optString(jsonTitleJa, ""),
        thumb = if (jsonObject.isNull(jsonThumb)) null else jsonObject.getString(jsonThumb),
        uri = if (jsonObject.isNull(jsonUri)) null else jsonObject.getString(jsonUri),
        web = jsonObject.optString(jsonWeb, ""),
        web_ja = jsonObject.optString(jsonWebJa, ""),
        plot_summary = jsonObject.optString(jsonPlotSummary, ""),
        genre = jsonObject.optString(jsonGenre, ""),
        atype = jsonObject.optString(jsonAtype, ""),
        released = if (jsonObject.isNull(jsonReleased)) null else jsonObject.getInt(jsonReleased),
        status = if (jsonObject.isNull(jsonStatus)) null else jsonObject.getString(jsonStatus),
        update_day_of_week = if (jsonObject.isNull(jsonUpdateDayOfWeek)) null else jsonObject.getString(jsonUpdateDayOfWeek),
        search_keyword = jsonObject.optString(jsonSearchKeyword, ""),
        is_mylist = jsonObject.getBoolean(jsonIsMylist),
        episode_size = jsonObject.getInt(jsonEpisodeSize),
        last_updated_at = jsonObject.getLong(jsonLastUpdated_at)
    )
}
