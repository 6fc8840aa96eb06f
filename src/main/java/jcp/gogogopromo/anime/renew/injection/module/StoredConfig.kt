/*
 * Decodes the stored realtime-database JSON into Config and AppConfig objects. root reads the
 * string under the key, parses it with one Moshi adapter that is built once, and takes the
 * AndroidStoreRC node. config and appConfig each pick their part of that node and fall back to
 * defaults. appConfig also turns each flags map into a boolean for the running version and fills
 * the derived fields.
 */
package jcp.gogogopromo.anime.renew.injection.module

import android.content.Context
import android.content.SharedPreferences

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.util.Locale

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.config.Flags
import jcp.gogogopromo.anime.renew.data.model.config.RealtimeDatabase
import jcp.gogogopromo.anime.renew.data.model.config.Root
import jcp.gogogopromo.anime.renew.util.RECOVERY_CODE_ENTER
import jcp.gogogopromo.anime.renew.util.StringUtils

/**
 * Reads the realtime-database root that SplashActivity stores as JSON under the modules' key.
 * Shared by AppModule and SharedPreferencesModule. A missing or broken JSON gives empty configs.
 */
internal object StoredConfig {
    /**
     * Built once and reused; KotlinJsonAdapterFactory lets Moshi decode the Kotlin model classes
     * by reflection.
     */
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(RealtimeDatabase::class.java)

    /**
     * Returns null when the key is absent, when the JSON is malformed (IOException) or does not
     * fit the model (JsonDataException), or when the node is missing; callers then use defaults.
     */
    private fun root(sharedPreferences: SharedPreferences, key: String): Root? = try {
        sharedPreferences.getString(key, null)?.let { adapter.fromJson(it) }?.AndroidStoreRC
    } catch (e: IOException) {
        null
    } catch (e: JsonDataException) {
        null
    }

    fun config(sharedPreferences: SharedPreferences, key: String): Config =
        root(sharedPreferences, key)?.config ?: Config()

    /**
     * Each isXxx comes from its flags map: the app's version code as key, then "default", else
     * false. Once a recovery code was entered (or a backup restored) the app leaves review mode.
     */
    fun appConfig(context: Context, sharedPreferences: SharedPreferences, key: String): AppConfig {
        val appConfig = root(sharedPreferences, key)?.APPgg02 ?: AppConfig()
        val versionCode = StringUtils.getVersionCode(context).toString()
        // For version code 57, {"57": false, "default": true} gives false, {"default": true} gives
        // true, and a null map or one with neither key gives false.
        fun on(flag: Map<String, Boolean>?) = flag?.get(versionCode) ?: flag?.get("default") ?: false
        // A config without flags gets a new Flags, so each lookup runs against its defaults
        // instead of failing.
        val flags = appConfig.flags ?: Flags()
        // apply changes the decoded AppConfig in place, and that same object is returned.
        appConfig.apply {
            // Review mode needs the flag to be on and the RECOVERY_CODE_ENTER preference not to be
            // true; a missing preference counts as false.
            isReview = on(flags.review) && !sharedPreferences.getBoolean(RECOVERY_CODE_ENTER, false)
            isAd = on(flags.ad)
            isUAd = on(flags.uad)
            isIsAd = on(flags.isad)
            isMust = on(flags.must)
            isMigration = on(flags.migration)
            isFirstIsAd = on(flags.first_isad)
            isPlaybackIsAd = on(flags.playback_isad)
            isPlayIsAd = on(flags.play_isad)
            isRecentAd = on(flags.recent_ad)
            isOnairAd = on(flags.onair_ad)
            isEpisodeAd = on(flags.episode_ad)
            isLinksAd = on(flags.links_ad)
            isSearchAd = on(flags.search_ad)
            isEtcAd = on(flags.etc_ad)
            isReportMail = on(flags.report_mail)
            isSagi = on(flags.sagi)
            isNora = on(flags.nora)
            isInstallReferrerDialog = on(flags.install_referrer_dialog)
            isRecoveryCodeInput = on(flags.recovery_code_input)
            isWelcomeDialog = on(flags.welcome_dialog)
            isUnlockOtherApp = on(flags.unlock_other_app)
            // Compares only the language code of the device's default locale, so ja_JP and ja both
            // count.
            isJa = Locale.getDefault().language == Locale.JAPANESE.language
            // Each appConfig call shuffles again, so two injections can see the ads in different
            // orders; a null list stays null.
            shuffledAds = ads?.shuffled()
            shuffledIsAds = isads?.shuffled()
        }
        return appConfig
    }
}
