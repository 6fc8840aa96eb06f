/*
 * Loads one app open ad and shows it as soon as it arrives, at most once per manager instance.
 * loadAd() starts a request only when no ad is held, loading or showing and none has been shown
 * yet. The load callback stores the ad and calls showAdIfAvailable(), whose full-screen callbacks
 * clear the stored ad and update the flags. Once an ad has been displayed, isAdAlreadyShown stays
 * true, so every later loadAd() call does nothing.
 */
package jcp.gogogopromo.anime.renew

import android.app.Activity
import android.app.Application

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdManager(private val application: Application) {

    private var appOpenAd: AppOpenAd ?= null
    private var isAdLoading = false
    private var isAdShowing = false
    /**
     * Never reset once set, which makes the manager single-use.
     */
    private var isAdAlreadyShown = false

    private var TAG: String = AppOpenAdManager::class.java.name

    /**
     * Must be set before a load finishes, because the loaded ad is shown on this activity with a
     * non-null assertion.
     */
    var currentActivity: Activity? = null

    fun loadAd(adUnitId: String) {
        if (appOpenAd == null
            && !isAdLoading
            && !isAdShowing
            && !isAdAlreadyShown) {
            isAdLoading = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isAdLoading = false
                        showAdIfAvailable()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // A failed load clears the loading flag, so a later loadAd() call can try
                        // again.
                        appOpenAd = null
                        isAdLoading = false
                    }
                })
        }
    }

    private fun showAdIfAvailable() {
        appOpenAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isAdShowing = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isAdShowing = false
                }

                override fun onAdShowedFullScreenContent() {
                    appOpenAd = null
                    isAdShowing = true
                    isAdAlreadyShown = true
                }
            }
            ad.show(currentActivity!!)
        }
    }

}
