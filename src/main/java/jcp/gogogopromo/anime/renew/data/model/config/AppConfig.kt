/*
 * Holds one app configuration in a single data class where every property has a default, so
 * calling AppConfig() with no arguments gives a config whose nullable values are all null and
 * whose Boolean switches are all false.
 */
package jcp.gogogopromo.anime.renew.data.model.config

/**
 * Properties declared var can be reassigned after construction, but val ones cannot. Because this
 * is a data class, equals, hashCode, toString and copy cover every constructor property, mutable
 * ones included, so reassigning a var also changes the instance's equality and hash.
 */
data class AppConfig(
    val newVersionCode: Int? = null,
    val noraNewVersionCode: Int? = null,
    val updateInfo: Info? = null,
    val noticeInfo: Info? = null,
    val installReferrerInfo: Info? = null,
    val migrationInfo: MigrationInfo? = null,
    val marketingInfo: MarketingInfo? = null,
    val adAccount: String? = null,
    var openAd: String? = null,
    var uadGameId: String? = null,
    var uadMainAd: String? = null,
    var uadPlayAd: String? = null,
    val ads: List<String>? = null,
    val isads: List<String>? = null,
    val flags: Flags? = null,

    var isAd: Boolean = false,
    var isUAd: Boolean = false,
    var isReview: Boolean = false,
    var isMust: Boolean = false,
    var isMigration: Boolean = false,
    var isJa: Boolean = false,
    var isDesignListMode: Boolean = false,
    var isFirstIsAd: Boolean = false,
    var isPlaybackIsAd: Boolean = false,
    var isPlayIsAd: Boolean = false,
    var isRecentAd: Boolean = false,
    var isOnairAd: Boolean = false,
    var isEpisodeAd: Boolean = false,
    var isLinksAd: Boolean = false,
    var isSearchAd: Boolean = false,
    var isEtcAd: Boolean = false,

    var isSagi: Boolean = false,
    var isNora: Boolean = false,
    var isIsAd: Boolean = false,
    var isRecoveryCodeInput: Boolean = false,
    var isWelcomeDialog: Boolean = false,
    var isUnlockOtherApp: Boolean = false,
    var isReportMail: Boolean = false,
    var isInstallReferrerDialog: Boolean = false,

    var shuffledAds: List<String>? = null,
    var shuffledIsAds: List<String>? = null,
    val sagiNumbers: SagiNumbers? = null
)
