/*
 * Config for one host: option, priority, and list or iframe parsing rules, all nullable.
 */
package jcp.gogogopromo.anime.renew.data.model.config

data class BaseUrlsNeutron(
    val host: String? = null,
    val option: String? = null,
    val priority: Int? = null,
    val listRule: ListRule? = null,
    val iFrameRule: IFrameRule? = null,
    val iFrameListRule: ListRule? = null,
)
