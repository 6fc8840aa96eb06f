package jcp.gogogopromo.anime.renew.data.model.config

/**
 * Only type has a non-null default (0); passing null explicitly still stores null.
 */
data class ScrapHost(
    val host: String? = null,
    val type: Int? = 0,
    val search: String? = null,
    val match: String? = null,
    val recommended: String? = null,
    val recommended_lebel: Int? = null,
)
