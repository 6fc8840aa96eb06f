/*
 * Declares the Retrofit calls to the JSON backend, each answer wrapped in GoData. The two on-air
 * feeds are Observable properties, so their request runs when subscribed. Every other query is a
 * Call that the caller must execute or enqueue itself, with all filters passed through one string
 * query map.
 */
package jcp.gogogopromo.anime.renew.data.network

import com.squareup.moshi.JsonClass
import io.reactivex.Observable
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The app's JSON backend. Every list takes limit, offset, sort and order in its query map; each
 * *Ja endpoint answers in the same shape for the Japanese catalogue.
 */
interface GoApi {

    @get:GET("onair")
    val onair: Observable<GoData<Pack>>

    @get:GET("ja/onair")
    val onairJa: Observable<GoData<Pack>>

    /** The episodes of one pack: uid is the pack's uid. */
    @GET("episodes")
    fun getEpisodes(@QueryMap params: Map<String, String>): Call<GoData<Episode>>

    /**
     * Takes the same query-map keys as the pack lists, but each page is typed by Episode rather
     * than Pack.
     */
    @GET("recent")
    fun getRecentEpisodes(@QueryMap params: Map<String, String>): Call<GoData<Episode>>

    @GET("ja/recent")
    fun getRecentEpisodesJa(@QueryMap params: Map<String, String>): Call<GoData<Episode>>

    @GET("genre")
    fun getGenrePacks(@QueryMap params: Map<String, String>): Call<GoData<Pack>>

    @GET("ja/genre")
    fun getGenrePacksJa(@QueryMap params: Map<String, String>): Call<GoData<Pack>>

    @GET("released")
    fun getReleasedPacks(@QueryMap params: Map<String, String>): Call<GoData<Pack>>

    @GET("ja/released")
    fun getReleasedPacksJa(@QueryMap params: Map<String, String>): Call<GoData<Pack>>

    /** year holds an upcoming-season id from the search menu, e.g. "Fall2025". */
    @GET("upcoming")
    fun getUpc(@QueryMap params: Map<String, String>): Call<GoData<Pack>>

    @GET("ja/upcoming")
    fun getUpcJa(@QueryMap params: Map<String, String>): Call<GoData<Pack>>

    /**
     * The search term travels in the same query map; Retrofit encodes map values by default, so
     * callers pass them raw.
     */
    @GET("search")
    fun getSearchPacks(@QueryMap params: Map<String, String>): Call<GoData<Pack>>

    @GET("ja/search")
    fun getSearchPacksJa(@QueryMap params: Map<String, String>): Call<GoData<Pack>>

    /**
     * One page of a list. size is the number of matches before limit and offset, not the length of
     * this page; a missing key keeps its default.
     */
    @JsonClass(generateAdapter = true)
    data class GoData<T>(
        val size: Int = 0,
        val packs: List<T> = emptyList(),
        val episodes: List<T>? = emptyList()
    )
}
