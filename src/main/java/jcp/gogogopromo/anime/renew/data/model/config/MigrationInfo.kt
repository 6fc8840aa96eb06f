package jcp.gogogopromo.anime.renew.data.model.config

//引っ越し用Info
data class MigrationInfo(
    val url:String? = null,
    val flg:Boolean? = null
)
