/*
 * Application entry point that starts the Mobile Ads SDK, creates the shared app open ad manager
 * and builds the app-wide Dagger component.
 */
package jcp.gogogopromo.anime.renew

import android.app.Application

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import jcp.gogogopromo.anime.renew.injection.component.AppInjector
import jcp.gogogopromo.anime.renew.injection.component.DaggerAppInjector
import jcp.gogogopromo.anime.renew.injection.module.AppModule
import jcp.gogogopromo.anime.renew.util.GO_PREF
import jcp.gogogopromo.anime.renew.util.GO_SHARED_PREFERENCES_KEY

class GoApp : Application() {

    companion object {
        /**
         * Assigned in onCreate(), so reading it before the application is created throws.
         */
        internal lateinit var appComponent: AppInjector
    }

    // AdView
    lateinit var globalAdView: AdView

    // Manager
    lateinit var appOpenAdManager: AppOpenAdManager
        /**
         * Only this class assigns the manager; other code reads the one instance.
         */
        private set

    override fun onCreate() {
        super.onCreate()

        MobileAds.initialize(this) {}
        appOpenAdManager = AppOpenAdManager(this)

        appComponent= DaggerAppInjector.builder()
            .appModule(AppModule(
                this,
                GO_PREF,
                GO_SHARED_PREFERENCES_KEY
            ))
            .build()
    }
}
