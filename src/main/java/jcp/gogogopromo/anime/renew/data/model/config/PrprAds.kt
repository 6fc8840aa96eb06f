package jcp.gogogopromo.anime.renew.data.model.config

//prpr_adsに相当するConfig
data class PrprAds(
    val apps:List<AdItem>? = null,
    val links:List<AdItem>? = null,
    val caution:List<AdItem>? = null,
)
