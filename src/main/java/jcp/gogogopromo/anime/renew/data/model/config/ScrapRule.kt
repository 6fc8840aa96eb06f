package jcp.gogogopromo.anime.renew.data.model.config

/**
 * hosts may be null as well as empty, so callers handle both.
 */
data class ScrapRule(
    val selector: String? = null,
    val link: String? = null,
    val textExcept: String? = null,
    val anchor: String? = null,
    val hosts: List<ScrapHost>? = null
)
