/*
 * Picks ad unit ids in round-robin order from AppConfig's lists, using counters kept in
 * SharedPreferences, so the rotation carries over restarts. Interstitial and banner rotations have
 * separate counters, IS_AD_INDEX and AD_INDEX. current reads a counter modulo the list size, and
 * next increments it. isISAdIntervalCheck and updateISAdIntervalUpdate work as a pair: the first
 * is asked before an interstitial, and the second stamps the time and advances the interstitial
 * counter afterwards. create and addBanner put banners into a container laid out as the class
 * comment describes.
 */
package jcp.gogogopromo.anime.renew.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import java.util.concurrent.TimeUnit

import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig

/**
 * Ad unit rotation, the interstitial interval and the banner placement. An ad container (adWrap)
 * holds the ad in its `ad` child and a `close_wrap` with a `close_button`.
 */
class AdUtils {
    /**
     * Holds no state itself: everything that persists lives in the SharedPreferences passed in, so
     * any screen can call these functions.
     */
    companion object {

        /** Interstitial unit at prefs IS_AD_INDEX; the index moves on when one has been shown. */
        fun getCurrentIsAdId(appConfig: AppConfig, sharedPreferences: SharedPreferences): String? =
            current(appConfig.shuffledIsAds, sharedPreferences, IS_AD_INDEX)

        /** Banner unit at prefs AD_INDEX; the index moves on each time a unit is put to use. */
        fun getCurrentAdId(appConfig: AppConfig, sharedPreferences: SharedPreferences): String? =
            current(appConfig.shuffledAds, sharedPreferences, AD_INDEX)

        /** True when no interstitial was recorded yet or sagiNumbers.adISAdInterval seconds have passed. */
        fun isISAdIntervalCheck(appConfig: AppConfig, sharedPreferences: SharedPreferences): Boolean {
            // Zero is both the default and the mark for an interstitial that was never recorded.
            val last = sharedPreferences.getLong(ISAD_CLICK_TIME, 0)
            // A missing sagiNumbers gives interval 0, so any recorded time passes the check.
            val interval = appConfig.sagiNumbers?.adISAdInterval ?: 0
            // Example: with interval 300 and the last interstitial 301,000 ms ago, toSeconds gives
            // 301 ≥ 300, so the check is true; at 299,999 ms it gives 299 and the check is false.
            // If the clock moves back before the stored time, the difference is negative and the
            // check stays false until the clock catches up.
            return last == 0L ||
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - last) >= interval
        }

        /** Records an interstitial as shown now and moves on to the next interstitial unit. */
        fun updateISAdIntervalUpdate(sharedPreferences: SharedPreferences) {
            // Both values go in one edit, so they are written together. apply updates the
            // in-memory prefs at once, so an immediate isISAdIntervalCheck already sees the new
            // time.
            sharedPreferences.edit()
                .putLong(ISAD_CLICK_TIME, System.currentTimeMillis())
                .putInt(IS_AD_INDEX, sharedPreferences.getInt(IS_AD_INDEX, 0) + 1)
                .apply()
        }

        /**
         * Builds a fresh AdView of [adSize] into [adWrap] and shows it; its close button hides
         * [adWrap]. [onDone] runs on every outcome: no unit id, load failure, loaded.
         */
        fun create(
            activity: Activity,
            appConfig: AppConfig,
            sharedPreferences: SharedPreferences,
            adWrap: ConstraintLayout,
            adUnitId: String?,
            adSize: AdSize,
            onDone: () -> Unit
        ) {
            // Covers both a missing rotation list, for which getCurrentAdId returns null, and an
            // empty id. onDone still runs, and adWrap's visibility is left as it was.
            if (adUnitId.isNullOrEmpty()) {
                onDone()
                return
            }
            // A new AdView on every call, unlike addBanner, which reuses one; size and unit id
            // must be set before loadAd.
            val adView = AdView(activity)
            adView.setAdSize(adSize)
            adView.adUnitId = adUnitId
            // The listener is attached before loadAd, so neither outcome can be missed.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // The close row is shown only once an ad has loaded, and onDone runs after the
                    // container is visible.
                    adWrap.findViewById<View>(R.id.close_wrap).visibility = View.VISIBLE
                    adWrap.visibility = View.VISIBLE
                    onDone()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load hides the whole container, including a close row left visible
                    // by an earlier success.
                    adWrap.visibility = View.GONE
                    onDone()
                }
            }
            val ad = adWrap.findViewById<ViewGroup>(R.id.ad)
            // Clears the slot first, so a banner from an earlier create call is dropped instead of
            // stacked beside the new one.
            ad.removeAllViews()
            ad.addView(adView)
            // Closing only hides adWrap: the AdView stays in the slot until the next create clears
            // it.
            adWrap.findViewById<View>(R.id.close_button).setOnClickListener {
                adWrap.visibility = View.GONE
            }
            // The banner counter advances before the load result is known, so a failing unit still
            // moves the rotation on. With three ids and AD_INDEX at 2, a caller that passed
            // getCurrentAdId's result used ids[2], and the next call gets ids[0].
            next(sharedPreferences, AD_INDEX)
            adView.loadAd(AdRequest.Builder().build())
        }

        /**
         * Moves the one shared banner [adView] into [adWrap] (out of the screen that had it
         * before). Its unit and size are set, and the banner loaded, on first use. Nothing happens
         * when ads are off or in review mode.
         */
        fun addBanner(
            context: Context,
            appConfig: AppConfig,
            sharedPreferences: SharedPreferences,
            adWrap: ConstraintLayout,
            adView: AdView
        ) {
            // Review mode turns banners off even when isAd is true.
            if (!appConfig.isAd || appConfig.isReview) return
            // An empty unit id marks the shared AdView as never set up. Once it is set, later
            // calls skip this block and only move the view, so the banner is loaded once and keeps
            // its unit.
            if (adView.adUnitId.isNullOrEmpty()) {
                // With no banner ids configured, this returns before touching the view hierarchy,
                // so adWrap keeps its current visibility.
                val adUnitId = getCurrentAdId(appConfig, sharedPreferences) ?: return
                adView.setAdSize(AdSize.BANNER)
                adView.adUnitId = adUnitId
                next(sharedPreferences, AD_INDEX)
                adView.loadAd(AdRequest.Builder().build())
            }
            (adView.parent as? ViewGroup)?.removeView(adView)
            adWrap.findViewById<ViewGroup>(R.id.ad).addView(adView)
            // Shown at once, without waiting for the load, unlike create, which shows adWrap only
            // from onAdLoaded.
            adWrap.visibility = View.VISIBLE
        }

        /**
         * Example: a list of 3 ids and a counter of 7 give ids[7 % 3] = ids[1]. The modulo keeps a
         * counter left from a longer list in range. A null or empty list yields null, which
         * callers take as no ad.
         */
        private fun current(ids: List<String>?, sharedPreferences: SharedPreferences, key: String): String? {
            if (ids.isNullOrEmpty()) return null
            return ids[sharedPreferences.getInt(key, 0) % ids.size]
        }

        private fun next(sharedPreferences: SharedPreferences, key: String) {
            // Reads the in-memory value, which apply has already updated, so two calls in a row on
            // one thread add two.
            sharedPreferences.edit().putInt(key, sharedPreferences.getInt(key, 0) + 1).apply()
        }
    }
}
