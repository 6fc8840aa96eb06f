package jcp.gogogopromo.anime.renew.data.model.config

//Realtime Database Rootに相当する階層
data class Root(
    val config:Config? = null,
    var APPgg02: AppConfig? = null
)
