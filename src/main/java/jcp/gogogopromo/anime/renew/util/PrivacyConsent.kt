/*
 * Gathers user consent through Google's User Messaging Platform, then starts the Mobile Ads SDK
 * once consent allows ad requests. start builds the request parameters and stores the shared
 * ConsentInformation in the companion object. It then asks for a consent info update, and on
 * success shows the consent form if one is required before trying to initialize ads. start also
 * tries initialization right away, so ads can start from consent saved earlier. A flag stops a
 * second MobileAds.initialize, and showPrivacyOptionForm lets the user reopen the privacy options
 * later.
 */
package jcp.gogogopromo.anime.renew.util

import android.app.Activity
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

class PrivacyConsent {
    private var TAG = PrivacyConsent::class.java.name
    private val ForceEEAForTesting = true
    private val AreaForTesting = ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
    /**
     * Set to true on the first initialization; later calls to initializeMobileAdsSdk return early,
     * so MobileAds.initialize and didInitializeAdmob are not run again by this instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Invoked right after MobileAds.initialize; the default does nothing, so callers assign it
     * before calling start.
     */
    var didInitializeAdmob : ()->Unit = {}

    fun start(activity: Activity){
        var debugSettings: ConsentDebugSettings? = null
        var params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        // With the flag on, the request carries debug settings that make UMP treat the device as
        // located in the EEA.
        if(ForceEEAForTesting) {
            debugSettings = ConsentDebugSettings.Builder(activity.applicationContext)
                .setDebugGeography(AreaForTesting)
                .build()
            params =  ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .setTagForUnderAgeOfConsent(false)
                .build()
        }
        // Must be assigned before initializeMobileAdsSdk reads it; reading the lateinit property
        // before start runs throws UninitializedPropertyAccessException.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
        consentInformation.requestConsentInfoUpdate(
            activity, params,
            {
                //여기서 시도합니다., 실제로 대화 창을 보여주는 부분입니다.
                //리퀘스트를 통과했다면, 남은건 보여주기 뿐입니다.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) {
                        // Consent gathering failed(oops error =_=).
                        Log.w(
                            TAG,
                            java.lang.String.format(
                                "loadAndShowConsent failed: %s: %s",
                                formError.errorCode,
                                formError.message
                            )
                        )
                    }
                    // Runs whether or not the form failed; canRequestAds alone decides if ads
                    // start.
                    initializeMobileAdsSdk(activity)
                }
            },
            { requestConsentError->
                Log.w(TAG, String.format("requestConsentInfoUpdate failed:%s :%s", requestConsentError.errorCode, requestConsentError.message))
            })

        // Runs before the update request returns, so ads can start from stored consent; if the
        // callback calls it again, the flag prevents a second initialization.
        initializeMobileAdsSdk(activity)
        //admob.initalize를 한다.
    }

    private fun initializeMobileAdsSdk(activity: Activity) {
        // Returns without setting the flag, so a later call can still initialize once consent
        // allows ads.
        if (!consentInformation.canRequestAds()) {
            // 애드를 요청할 수 없는 경우 아무 작업도 수행하지 않음
            return
        }

        //앱의 모든 스레드에서 추가 부트스트랩 및 경쟁 조건을 방지하려면
        //isMobileAdsInitializeCalled를 원자적 booealn으로 설정
        if (isMobileAdsInitializeCalled.get()) {
            return
        }
        isMobileAdsInitializeCalled.set(true)
        MobileAds.initialize(activity.applicationContext)

        didInitializeAdmob()
    }

    fun showPrivacyOptionForm(activity: Activity){
        // The empty callback ignores any error from showing the form.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { }

    }

    companion object {
        /**
         * One ConsentInformation shared by all instances, set in start.
         */
        lateinit var consentInformation: ConsentInformation
    }
}
