package jcp.gogogopromo.anime.renew.data.model.config

/**
 * label is mutable, so changing it changes this item's equals and hashCode.
 */
data class SearchItem(
    val id: String? = null,
    var label: String? = null
)
