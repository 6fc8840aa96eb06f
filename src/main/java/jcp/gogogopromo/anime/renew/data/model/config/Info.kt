/*
 * Groups four optional strings, title, body, url and button text, that each default to null
 * independently.
 */
package jcp.gogogopromo.anime.renew.data.model.config

data class Info(
    val title: String? = null,
    val body: String? = null,
    val url: String? = null,
    val positiveButtonText: String? = null
)
