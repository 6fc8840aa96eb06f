/*
 * Holds an optional list; each entry maps keys to string-to-string maps.
 */
package jcp.gogogopromo.anime.renew.data.model.config

data class Nativeplayer_Headers_Info(
    val need_headers:List< Map<String,Map<String,String>> >? = null
)
