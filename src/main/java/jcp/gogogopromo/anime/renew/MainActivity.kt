/*
 * Hosts the app's bottom-tab navigation, picks AdMob or Unity Ads from the injected AppConfig, and
 * runs a first-launch welcome flow. onCreate injects dependencies through GoApp.appComponent,
 * builds the tab bar, creates the RoomBackup and then starts one ad network. The Unity path
 * continues in onInitializationComplete. Later interstitials appear only when a child activity
 * returns result code 5 and the interval check in AdUtils allows it. The welcome flow accepts a
 * recovery code or a restored backup, sets RECOVERY_CODE_ENTER and restarts the process.
 * BackupRestoreHandler is served by handing out this activity's result registry and
 * lifecycleScope.
 */
package jcp.gogogopromo.anime.renew

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

import de.raphaelebner.roomdatabasebackup.core.RoomBackup

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.ui.setupWithNavController
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.BackupRestoreHandler
import jcp.gogogopromo.anime.renew.util.OPEN_AD_HIDDEN_BEGIN_TIME
import jcp.gogogopromo.anime.renew.util.OPEN_AD_SHOW_COUNT
import jcp.gogogopromo.anime.renew.util.RECOVERY_CODE_ENTER
import jcp.gogogopromo.anime.renew.util.getRestoreLauncher

import kotlinx.coroutines.CoroutineScope

/**
 * Covers the deprecated onActivityResult and onBackPressed overrides below.
 */
@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity(), IUnityAdsInitializationListener, BackupRestoreHandler {
    /**
     * This and the next two injected fields are filled by the inject call in onCreate, and reading
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var baseConfig: Config

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned only inside loadOpenAd, where it is set to the application-wide instance held by
     * GoApp.
     */
    private lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Stays null until setupBottomNavigationBar runs, and onSupportNavigateUp then returns false.
     */
    private var currentNavController: LiveData<NavController>? = null
    var TAG: String = MainActivity::class.java.name

    /**
     * Passed as the test-mode flag to UnityAds.initialize.
     */
    private var testMode = false
    /**
     * Stays true until the first Unity ad loads, so that launch ad does not update the
     * interstitial interval timestamp.
     */
    private var isFirstOpenUAd = true

    /**
     * Holds the AdMob interstitial that is ready to show. It is null while loading, after a failed
     * load and after a dismissal.
     */
    internal var mISAd: InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupBottomNavigationBar, which reads appConfig.isReview.
        GoApp.appComponent.inject(this)
        setContentView(R.layout.activity_main)
        // On recreation the bar is rebuilt in onRestoreInstanceState instead, after the fragments
        // have been restored.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        backup = RoomBackup(this)
        // AdMob takes precedence, and Unity is initialized only when isAd is false. isFirstIsAd
        // decides whether an app-open ad is attempted at launch.
        if(appConfig.isAd){ // 애드몹
            loadIsAd()
            if(appConfig.isFirstIsAd){
                loadOpenAd()
            }
        }else if(appConfig.isUAd){ // 유니티 애드
            // Initialization is asynchronous and reports back to this activity through
            // onInitializationComplete or onInitializationFailed.
            UnityAds.initialize(applicationContext, appConfig.uadGameId, testMode, this)
        }
        // Shown only when the welcome dialog is enabled and the app is in review mode.
        if(appConfig.isWelcomeDialog && appConfig.isReview){
            showWelComeDialog()
        }
    }

    fun showWelComeDialog(){
        MaterialDialog(this).show {
            title(text = getString(R.string.welcome))
            message(text = getString(R.string.if_you_have_the_code_please_enter_it))


            // Runs when the positive button is pressed with the typed text. The text is looked up
            // in baseConfig.recoveryCodes, and the double bang throws if that value is null.
            input { dialog, charSequence ->
                val found = baseConfig.recoveryCodes!!.contains(charSequence.toString())
                if(found){
                    sharedPreferences.edit().putBoolean(RECOVERY_CODE_ENTER, true).apply()
                    showRebootDialog()
                }else{
                    Toast.makeText(this@MainActivity, R.string.failure, Toast.LENGTH_SHORT).show()
                    // A wrong code still leads on to the restore offer, so the user is not stuck
                    // at this step.
                    showMylistDialog()
                }
            }

            positiveButton(R.string.enter)

            negativeButton(R.string.skip) {
                showMylistDialog()
            }
            // With cancelable off, the user has to pick Enter or Skip.
            cancelable(false)
        }
    }

    /**
     * Second step of the welcome flow, which offers to restore a backup.
     */
    fun showMylistDialog(){
        MaterialDialog(this).show {
            title(text = getString(R.string.do_you_have_data_on_my_list))
            positiveButton(R.string.label_import) {
                MaterialDialog(this@MainActivity).show {
                    title(text = getString(R.string.label_import))
                    message(text = getString(R.string.select_the_that_you_backed_up))
                    positiveButton(text = getString(R.string.ok)){
                        // Above KitKat the restore goes through startRestore with the lazily
                        // created restoreLauncher. Otherwise it uses legacyRestore.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                            startRestore(this@MainActivity, restoreLauncher)
                        } else {
                            legacyRestore()
                        }
                    }
                }
            }
            negativeButton(R.string.skip) {
                dismiss()
            }
            cancelable(false)
        }
    }

    fun showRebootDialog(){
        MaterialDialog(this).show {
            title(text = getString(R.string.success))
            message(text = getString(R.string.initial_setup_complete_reboot))
            positiveButton(text = getString(R.string.ok)) {
                // makeRestartActivityTask clears the task and starts the launcher activity, and
                // exit(0) then kills the process so the app starts again with the new flag. The
                // double bang throws if the package has no launch intent.
                val intent = packageManager.getLaunchIntentForPackage(context.packageName)!!
                val mainIntent = Intent.makeRestartActivityTask(intent.component)
                context.startActivity(mainIntent)
                Runtime.getRuntime().exit(0)
            }
            cancelable(false)
        }
    }

    /**
     * Rate-limits the app-open ad. With no stored start time, or once more seconds than
     * openAdHideTime have passed, the ad loads and the window and count reset. Inside the window,
     * launches only raise the count while count+1 ≤ openAdShowCount. For example, with
     * openAdShowCount 2 the count goes 0 to 1, then 1 to 2, and the next launch (3 > 2) loads the
     * ad and resets.
     */
    fun loadOpenAd(){
        val startTimeInMillis = sharedPreferences.getLong(OPEN_AD_HIDDEN_BEGIN_TIME, 0)

        // The elapsed milliseconds are converted to seconds, so openAdHideTime is compared in
        // seconds.
        if (startTimeInMillis == 0L || appConfig.sagiNumbers!!.openAdHideTime!! < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTimeInMillis)) {
            // Gives the shared manager this activity before loading the unit from
            // appConfig.openAd.
            appOpenAdManager = (application as GoApp).appOpenAdManager
            appOpenAdManager.currentActivity = this
            appOpenAdManager.loadAd(appConfig.openAd!!)
            sharedPreferences.edit().putLong(OPEN_AD_HIDDEN_BEGIN_TIME, System.currentTimeMillis()).apply()
            sharedPreferences.edit().putLong(OPEN_AD_SHOW_COUNT, 0).apply()
        }else if(appConfig.sagiNumbers!!.openAdShowCount!! >= sharedPreferences.getLong(OPEN_AD_SHOW_COUNT, 0) + 1){
            sharedPreferences.edit().putLong(OPEN_AD_SHOW_COUNT, sharedPreferences.getLong(OPEN_AD_SHOW_COUNT, 0) + 1).apply()
        }else{
            appOpenAdManager = (application as GoApp).appOpenAdManager
            appOpenAdManager.currentActivity = this
            appOpenAdManager.loadAd(appConfig.openAd!!)
            sharedPreferences.edit().putLong(OPEN_AD_HIDDEN_BEGIN_TIME, System.currentTimeMillis()).apply()
            sharedPreferences.edit().putLong(OPEN_AD_SHOW_COUNT, 0).apply()
        }
    }

    /**
     * AdUtils picks the unit id. A null or empty id skips loading and leaves mISAd unchanged.
     */
    fun loadIsAd(){
        val adUnitId = AdUtils.getCurrentIsAdId(appConfig, sharedPreferences)

        if (!adUnitId.isNullOrEmpty()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // A failed load is not retried here, so no AdMob interstitial is available
                    // until loadIsAd is called again.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.toString())
                        mISAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "mISAd was loaded.")
                        mISAd = interstitialAd
                        // On dismissal the ad is cleared, the interval timestamp is recorded and
                        // the next ad is preloaded. This keeps at most one loaded interstitial
                        // ready for onActivityResult.
                        mISAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                mISAd = null
                                AdUtils.updateISAdIntervalUpdate(sharedPreferences)
                                loadIsAd()
                            }
                        }
                    }
                }
            )
        }
    }

    private fun setupBottomNavigationBar() {
        val bottomNavigationView =
            findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Clearing the menu first stops items from doubling when onRestoreInstanceState calls this
        // again.
        bottomNavigationView.menu.clear()
        // Review mode uses the simpler menu and drops the recent graph, giving three tabs instead
        // of four.
        val navGraphIds = if (appConfig.isReview){
            bottomNavigationView.inflateMenu(R.menu.bottom_nav_simple)
            listOf(
                R.navigation.home,
                R.navigation.search,
                R.navigation.etc
            )
        }else{
            bottomNavigationView.inflateMenu(R.menu.bottom_nav)
            listOf(
                R.navigation.home,
                R.navigation.recent,
                R.navigation.search,
                R.navigation.etc
            )
        }


        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )
        // Every setup starts on the home tab.
        bottomNavigationView.selectedItemId = R.id.home
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        return currentNavController?.value?.navigateUp() ?: false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after super, so the fragments restored by the FragmentManager already exist when
        // the tabs are wired.
        setupBottomNavigationBar()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 5 from a child activity can trigger an interstitial. It also needs
        // isIsAd and a passing interval check, and here Unity is checked before AdMob.
        if(resultCode == 5){
            if(appConfig.isIsAd) {
                if (AdUtils.isISAdIntervalCheck(appConfig, sharedPreferences)) {

                    if (appConfig.isUAd) {
                        DisplayInterstitialAd()
                    } else if (appConfig.isAd) {
                        if (mISAd != null) {
                            // If no AdMob ad is loaded, nothing is shown and no load is started
                            // from here.
                            mISAd?.show(this)
                            Log.d(TAG, "admob show.")
                        } else {
                            Log.d(TAG, "none.")
                        }
                    } else {
                        Log.d(TAG, "NO AD")
                    }
                } else {
                    Log.d(TAG, "INTERVAL LIMITEDDDDDDDDDD!!!!!")
                }
            }

        }
    }



    override fun onBackPressed() {
        val fragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_container)
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull()
        // The first child fragment of the nav host can consume the back press by returning true.
        // Otherwise the default back handling runs.
        if (fragment is OnBackPressedListener && fragment.onBackPressed()) {
            //do nothing
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only show failures are logged, and the other callbacks are empty.
     */
    private val showListener: IUnityAdsShowListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(
            placementId: String,
            error: UnityAds.UnityAdsShowError,
            message: String
        ) {
            Log.e(
                "UnityAdsExample",
                "Unity Ads failed to show ad for $placementId with error: [$error] $message"
            )
        }

        override fun onUnityAdsShowStart(placementId: String) {
        }

        override fun onUnityAdsShowClick(placementId: String) {
        }

        override fun onUnityAdsShowComplete(
            placementId: String,
            state: UnityAds.UnityAdsShowCompletionState
        ) {
        }
    }


    private val loadListener = object: IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            // The ad is shown as soon as it loads, so DisplayInterstitialAd acts as
            // load-then-show.
            UnityAds.show(this@MainActivity, appConfig.uadMainAd, UnityAdsShowOptions(), showListener)
            // The first Unity ad does not move the interval timestamp, and every later one does.
            if (isFirstOpenUAd) {
                isFirstOpenUAd = false
            } else {
                AdUtils.updateISAdIntervalUpdate(sharedPreferences)
            }

        }

        override fun onUnityAdsFailedToLoad(
            placementId: String,
            error: UnityAds.UnityAdsLoadError,
            message: String
        ) {
            Log.e(
                "UnityAdsExample",
                "Unity Ads failed to load ad for $placementId with error: [$error] $message"
            )

        }
    }

    /**
     * Starts a Unity load of appConfig.uadMainAd, and loadListener shows the ad when it is ready.
     */
    fun DisplayInterstitialAd() {
        UnityAds.load(
            appConfig.uadMainAd,
            loadListener
        )
    }


    //*** 유니티 애드 ***
    override fun onInitializationComplete() {
        // Once the SDK is ready, isFirstIsAd gates a launch ad, with Unity checked before AdMob.
        if(appConfig.isFirstIsAd) {

            if (appConfig.isUAd) {
                DisplayInterstitialAd()
            } else if (appConfig.isAd) {
                loadOpenAd()
            }
        }
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError,
        message: String
    ) {
        // Initialization failure is only logged, so no Unity ad is loaded afterwards.
        Log.e(
            "UnityAdsExample",
            "Unity Ads initialization failed with error: [$error] $message"
        )
    }







    // *** 백업 ***
    lateinit var backup: RoomBackup

    /**
     * Lazy, so the launcher is built through getRestoreLauncher the first time a restore is
     * started from showMylistDialog.
     */
    internal val restoreLauncher by lazy {
        // The first callback leaves review mode, as the Etc tab's restore does, and shows the
        // reboot dialog; the second does nothing.
        getRestoreLauncher(this, applicationContext, {
            sharedPreferences.edit().putBoolean(RECOVERY_CODE_ENTER, true).apply()
            showRebootDialog()
        }, { })
    }

    /**
     * Gives BackupRestoreHandler this activity's result registry to register its launcher with.
     */
    override fun getActResultRegistry(): ActivityResultRegistry {
        return this.activityResultRegistry
    }

    /**
     * lifecycleScope cancels restore coroutines when the activity is destroyed.
     */
    override fun getCoroutineScope(): CoroutineScope {
        return lifecycleScope
    }
}
