package jcp.gogogopromo.anime.renew.data.model.config

import com.google.firebase.database.IgnoreExtraProperties

//Database読み込み用
@IgnoreExtraProperties
data class RealtimeDatabase(
    val AndroidStoreRC:Root? = null
)
