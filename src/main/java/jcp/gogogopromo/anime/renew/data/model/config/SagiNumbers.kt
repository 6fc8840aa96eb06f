package jcp.gogogopromo.anime.renew.data.model.config

/**
 * Every field is nullable and defaults to null, so a config missing any key still builds; each
 * reader needs its own fallback value.
 */
data class SagiNumbers(
    val blockTime: Int? = null,
    val adShowTime: Int? = null,
    val adFirstHideInterval: Int? = null,
    val adHideClickNumber: Int? = null,
    val adClickInterval: Int? = null,
    val adHideTime: Int? = null,
    val sagiIndexSize: Int? = null,
    val sagiRandomChild: Int? = null,
    val sagiRandomParent: Int? = null,
    val sagiSafetyIndex: Int? = null,
    val openAdHideTime: Int? = null,
    val openAdShowCount: Int? = null,
    val adRequestIntervalMin: Int? = null,
    val adRequestIntervalMax: Int? = null,
    val adISAdInterval: Int? = null,
)
