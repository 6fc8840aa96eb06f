/*
 * Three entry points that act the same way: a bare @GET whose whole address is the @Url argument,
 * returning a Call not yet run. Only getUrl's parameter type admits null.
 */
package jcp.gogogopromo.anime.renew.data.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Raw pages of the scraped hosts, read as Strings (scalars converter). Each url is either a path
 * against the Retrofit base URL or a full URL.
 */
interface ScrapApi {

    @GET
    fun getLinks(@Url path: String): Call<String>

    @GET
    fun getUrl(@Url url: String?): Call<String>

    @GET
    fun getVideoSourceUrl(@Url url: String): Call<String>
}
