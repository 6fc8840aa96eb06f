/*
 * Cache durations per category (onair, episode, release, genre, recent, search, link), each a
 * nullable Int.
 */
package jcp.gogogopromo.anime.renew.data.model.config

data class CacheTime(
    val onair: Int? = null,
    val episode: Int? = null,
    val release: Int? = null,
    val genre: Int? = null,
    val recent: Int? = null,
    val search: Int? = null,
    val link: Int? = null
)
