/*
 * Robolectric tests that drive the app's ad paths against a LocalServer, started before each test
 * and shut down after. Each test writes a config with storeConfig, whose map switches named flags,
 * then launches screens and checks views or the times and counters the ad code keeps in the
 * GO_PREF preferences. Interstitial spacing is read through ISAD_CLICK_TIME, and app-open pacing
 * through OPEN_AD_HIDDEN_BEGIN_TIME and OPEN_AD_SHOW_COUNT.
 */
package jcp.gogogopromo.anime.renew

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import jcp.gogogopromo.anime.renew.util.GO_PREF
import jcp.gogogopromo.anime.renew.util.ISAD_CLICK_TIME
import jcp.gogogopromo.anime.renew.util.OPEN_AD_HIDDEN_BEGIN_TIME
import jcp.gogogopromo.anime.renew.util.OPEN_AD_SHOW_COUNT
import jcp.gogogopromo.anime.renew.util.PrivacyConsent
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ads through the stand-ins: tab banners, interstitials, app-open, Unity, players, consent. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var server: LocalServer
    /**
     * Fetched anew on every use, so values the app wrote are seen directly; 0 is
     * Context.MODE_PRIVATE.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(GO_PREF, 0)
    /**
     * An absent key reads as 0, which the assertions take to mean never recorded.
     */
    private fun time(key: String) = prefs.getLong(key, 0)
    /**
     * Backdates a stored time to now minus agoMs, so the app's next check sees that much time
     * passed; commit writes synchronously before the next step.
     */
    private fun setTime(key: String, agoMs: Long) = prefs.edit().putLong(key, System.currentTimeMillis() - agoMs).commit()

    @Before
    fun setUp() {
        server = startLocalServer()
    }

    @After
    fun tearDown() = server.shutdown()

    /** Plays in the web player as LinkFragment opens it, then hands its result back to [main]. */
    private fun playback(main: Activity) {
        main.startActivityForResult(Intent(main, WebOldPlayerActivity::class.java).putExtra("url", server.url("/embed/1")), 0)
        // Robolectric does not start activities itself, so the queued intent is taken from the
        // shadow and the player is built from it.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val player = Robolectric.buildActivity(WebOldPlayerActivity::class.java, started).setup().get()
        player.finish()
        // The player's own result code is handed to main, so main receives the result just as
        // after a real return and runs its after-playback handling.
        shadowOf(main).receiveResult(started, shadowOf(player).resultCode, null)
    }

    @Test
    fun eachFlaggedTabShowsTheSharedBanner() {
        // search_ad false turns the banner off on the search tab only; the other tabs keep it.
        storeConfig(server, mapOf("search_ad" to false))
        val main = launchMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // A local function, so the container is read anew after each tab switch; getChildAt(0) is
        // null when the slot is empty.
        fun banner() = main.findViewById<ViewGroup>(R.id.ad_wrap).findViewById<ViewGroup>(R.id.ad).getChildAt(0)
        val shared = banner() as AdView
        for (tab in listOf(R.id.recent, R.id.etc, R.id.home)) {
            nav.selectedItemId = tab
            // assertSame, not equals: the very same AdView instance must have moved here, as
            // addBanner does when it detaches and re-adds the shared banner.
            assertSame(shared, banner())
        }
        nav.selectedItemId = R.id.search
        assertNull(banner())
    }

    @Test
    fun anInterstitialFollowsPlaybackOnlyWhenItsIntervalHasPassed() {
        // With isad false, playback records no interstitial, so the time stays at 0.
        storeConfig(server, mapOf("isad" to false))
        playback(launchMain())
        assertEquals(0, time(ISAD_CLICK_TIME))

        storeConfig(server)
        val main = launchMain()
        // First playback with interstitials on: no time has been recorded, so isISAdIntervalCheck
        // passes and a time is stored.
        playback(main)
        val shown = time(ISAD_CLICK_TIME)
        assertTrue(shown > 0)
        // Right after, the interval has not passed, so the stored time must stay the same.
        playback(main)
        assertEquals(shown, time(ISAD_CLICK_TIME))
        // 301,000 ms is 301 s, so the next check passes whenever the configured adISAdInterval is
        // 301 or less.
        setTime(ISAD_CLICK_TIME, 301_000)
        playback(main)
        // The backdated value is below shown, so passing ≥ shown proves a new time was written.
        assertTrue(time(ISAD_CLICK_TIME) >= shown)
    }

    @Test
    fun theAppOpenAdLoadsAtStartThenWaitsForItsHideTimeOrShowCount() {
        storeConfig(server)
        launchMain()
        // With the default config, the start records no hidden period.
        assertEquals(0, time(OPEN_AD_HIDDEN_BEGIN_TIME))

        storeConfig(server, mapOf("first_isad" to true))
        launchMain()
        // With first_isad, the start records the beginning of a hidden period.
        assertTrue(time(OPEN_AD_HIDDEN_BEGIN_TIME) > 0)
        // Backdated only 10 s, so the next launch still falls inside the hidden period.
        setTime(OPEN_AD_HIDDEN_BEGIN_TIME, 10_000)
        val began = time(OPEN_AD_HIDDEN_BEGIN_TIME)
        launchMain()
        // A launch inside the period raises the show count to 1 and leaves the begin time alone.
        assertEquals(1L, time(OPEN_AD_SHOW_COUNT))
        assertEquals(began, time(OPEN_AD_HIDDEN_BEGIN_TIME))
        // The next launch starts a fresh period and clears the count.
        launchMain()
        assertTrue(time(OPEN_AD_HIDDEN_BEGIN_TIME) > began)
        assertEquals(0, time(OPEN_AD_SHOW_COUNT))

        // 601 s after the begin time, the period is over, so the launch writes a new begin time.
        setTime(OPEN_AD_HIDDEN_BEGIN_TIME, 601_000)
        launchMain()
        // Checked as within the last minute, not equal to now, since the clock moves between the
        // write and the read.
        assertTrue(System.currentTimeMillis() - time(OPEN_AD_HIDDEN_BEGIN_TIME) < 60_000)
    }

    @Test
    fun theUnityPathLoadsAtStartAndAfterPlayback() {
        // The first Unity load records no time: with first_isad it is the one at start.
        storeConfig(server, mapOf("ad" to false, "uad" to true))
        // With uad and without first_isad, playback leaves ISAD_CLICK_TIME at 0.
        playback(launchMain())
        assertEquals(0, time(ISAD_CLICK_TIME))
        storeConfig(server, mapOf("ad" to false, "uad" to true, "first_isad" to true))
        playback(launchMain())
        assertTrue(time(ISAD_CLICK_TIME) > 0)
    }

    /**
     * edit lets a test change the config JSON before it is stored.
     */
    private fun player(flags: Map<String, Boolean>, edit: (org.json.JSONObject) -> Unit = {}): PlayerActivity {
        storeConfig(server, flags, edit)
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("title", "T").putExtra("url", server.url("/hls/index.m3u8")).putExtra("webUrl", server.url("/embed/1"))
        // Only created: the ad block is set up there, before any playback.
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).create().get()
    }

    /**
     * Infix and binds tighter than !=, so this reads (flags and FLAG_SECURE) != 0, which is true
     * while the window blocks screenshots.
     */
    private fun Activity.secure() = window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun thePlayersAdBlockShowsClosesAndNeverLeavesScreenshotsBlocked() {
        // With sagi, the ad block and block1 show, and a real AdView sits in the slot.
        val sagi = player(mapOf("sagi" to true))
        assertTrue(sagi.shown(R.id.ad_wrap) && sagi.shown(R.id.block1))
        assertTrue(sagi.findViewById<ViewGroup>(R.id.ad).getChildAt(0) is AdView)
        sagi.findViewById<View>(R.id.close_button).performClick()
        // Closing must hide the block and clear FLAG_SECURE.
        assertTrue(!sagi.shown(R.id.ad_wrap) && !sagi.secure())

        val review = player(mapOf("sagi" to true, "review" to true))
        // Review mode hides both blocks even with sagi on.
        assertTrue(!review.shown(R.id.block1) && !review.shown(R.id.block4))

        // Removing the ads list leaves no unit id, so the block stays hidden and the screen is not
        // left secure, as create's empty-id path implies.
        val noUnit = player(mapOf("sagi" to true)) { it.getJSONObject("AndroidStoreRC").getJSONObject("APPgg02").remove("ads") }
        assertTrue(!noUnit.shown(R.id.ad_wrap) && !noUnit.secure())

        // No flags: the container shows without block1, and the close button still hides it.
        val placeholder = player(emptyMap())
        assertTrue(placeholder.shown(R.id.ad_wrap) && !placeholder.shown(R.id.block1) && !placeholder.secure())
        placeholder.findViewById<View>(R.id.close_button).performClick()
        assertTrue(!placeholder.shown(R.id.ad_wrap))

        // The web player sets its block up once the page has finished.
        val web = Robolectric.buildActivity(WebOldPlayerActivity::class.java, Intent().putExtra("url", server.url("/embed/1"))).setup().get()
        val wb = web.findViewById<WebView>(R.id.wb)
        // The web player is secure until its page finishes.
        assertTrue(web.secure())
        // Calls the shadow's client directly, so the page-finished path runs without a real page
        // load.
        shadowOf(wb).webViewClient.onPageFinished(wb, server.url("/embed/1"))
        assertTrue(web.shown(R.id.ad_wrap) && !web.secure())

        // Unity: the play ad loads and shows when its interval has passed, and records the time.
        player(mapOf("uad" to true, "play_isad" to true))
        // Creating the player alone is enough to record the interstitial time.
        assertTrue(time(ISAD_CLICK_TIME) > 0)
    }

    @Test
    fun theConsentFlowStartsTheAdsOnce() {
        var started = 0
        // Only built, not created: start receives an activity that has not run onCreate.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        PrivacyConsent().apply { didInitializeAdmob = { started++ } }.start(splash)
        // Exactly once: a second start of the ads would make this 2.
        assertEquals(1, started)
    }
}
