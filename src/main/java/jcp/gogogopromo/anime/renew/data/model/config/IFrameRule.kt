/*
 * Pairs two optional strings, regex and matcher, in one immutable value; both default to null
 * independently.
 */
package jcp.gogogopromo.anime.renew.data.model.config

data class IFrameRule(
    val regex: String? = null,
    val matcher: String? = null
)
