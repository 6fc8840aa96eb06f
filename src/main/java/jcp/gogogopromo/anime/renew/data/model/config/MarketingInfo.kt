/*
 * Immutable nullable fields for a titled message with url, flag, button text and two integer
 * times.
 */
package jcp.gogogopromo.anime.renew.data.model.config

data class MarketingInfo(
    val title:String? = null,
    val body:String? = null,
    val url:String? = null,
    val flg:Boolean? = null,
    val positiveButtonText:String? = null,
    val noticeTime:Int? = null,
    val mustTime:Int? = null
)
