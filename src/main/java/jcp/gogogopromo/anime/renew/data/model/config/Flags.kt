/*
 * Holds a set of optional switch tables, each mapping String keys to Boolean values, together in
 * one immutable value object with data-class equality and copy.
 */
package jcp.gogogopromo.anime.renew.data.model.config

/**
 * Every property defaults to null, so a no-argument instance has no tables at all; readers must
 * treat a null table, an empty map and a missing key as distinct cases, since none of them yields
 * a Boolean directly.
 */
data class Flags(
    val review: Map<String, Boolean>? = null,
    val ad: Map<String, Boolean>? = null,
    val uad: Map<String, Boolean>? = null,
    val isad: Map<String, Boolean>? = null,
    val must: Map<String, Boolean>? = null,
    val migration: Map<String, Boolean>? = null,
    val first_isad: Map<String, Boolean>? = null,
    val playback_isad: Map<String, Boolean>? = null,
    val play_isad: Map<String, Boolean>? = null,
    val recent_ad: Map<String, Boolean>? = null,
    val onair_ad: Map<String, Boolean>? = null,
    val episode_ad: Map<String, Boolean>? = null,
    val links_ad: Map<String, Boolean>? = null,
    val search_ad: Map<String, Boolean>? = null,
    val etc_ad: Map<String, Boolean>? = null,
    val report_mail: Map<String, Boolean>? = null,
    val sagi: Map<String, Boolean>? = null,
    val nora: Map<String, Boolean>? = null,
    val install_referrer_dialog: Map<String, Boolean>? = null,
    val recovery_code_input: Map<String, Boolean>? = null,
    val welcome_dialog: Map<String, Boolean>? = null,
    val unlock_other_app: Map<String, Boolean>? = null,
)
