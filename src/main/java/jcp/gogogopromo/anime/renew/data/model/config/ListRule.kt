package jcp.gogogopromo.anime.renew.data.model.config

//List用のルール型
data class ListRule(
    val anchor:String? = null,
    val link:String? = null,
    val selector:String? = null,
    val textExcept:String? = null,
)
