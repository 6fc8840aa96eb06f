/*
 * Holds an optional body string and a mutable, nullable sec_time integer.
 */
package jcp.gogogopromo.anime.renew.data.model.config

data class Joker(
    val body:String? = null,
    var sec_time:Int? = null
)
