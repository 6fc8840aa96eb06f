/*
 * Optional ad fields: image, text and url, each defaulting to null.
 */
package jcp.gogogopromo.anime.renew.data.model.config

data class AdItem(
    val image: String? = null,
    val text: String? = null,
    val url: String? = null,
)
