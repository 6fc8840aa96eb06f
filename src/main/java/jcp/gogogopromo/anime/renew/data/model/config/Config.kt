/*
 * Holds one immutable settings record whose properties are all nullable and default to null, so
 * any reader must handle each field being absent.
 */
package jcp.gogogopromo.anime.renew.data.model.config

/**
 * Because every default is null, Config() builds an empty instance, and the generated equals and
 * copy cover all twelve properties.
 */
data class Config(
    val scrapruleBeta: ScrapRule? = null,
    val cacheTime: CacheTime? = null,
    val searchMenu: List<SearchMenu>? = null,
    val prprads: PrprAds? = null,
    val baseUrlsNeutron: List<BaseUrlsNeutron>? = null,
    val irregularDomain: List<String>? = null,
    val nativeplayer_headers_info: Nativeplayer_Headers_Info? = null,
    val useragent: String? = null,
    val recoveryCodes: List<String>? = null,
    val joker: Joker? = null,
    val exclusion_list: List<Int>? = null,
    val filterList: List<String>? = null
)
