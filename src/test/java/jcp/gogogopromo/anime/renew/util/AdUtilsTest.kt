/*
 * Exercises AdUtils under Robolectric with one shared-preferences file and a small view tree. It
 * covers the rotation of banner and interstitial unit ids, the interstitial interval, moving a
 * single AdView between screens, and how create reports back and closes. adWrap builds the layout
 * the helpers find by id: an ad container, plus a hidden close wrap that holds the close button.
 * The preferences carry state from one call to the next within a test, so each assert depends on
 * the calls made before it.
 */
package jcp.gogogopromo.anime.renew.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.SagiNumbers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences(GO_PREF, Context.MODE_PRIVATE)
    /**
     * Two ids of each kind, so the tests can see a rotation wrap around (i0, i1, then i0 again).
     * The interval of 60 pairs with the 61 000 ms backdating of the click time further down.
     */
    private val appConfig = AppConfig(isAd = true, shuffledAds = listOf("b0", "b1"),
        shuffledIsAds = listOf("i0", "i1"), sagiNumbers = SagiNumbers(adISAdInterval = 60))

    private fun adWrap() = ConstraintLayout(context).apply {
        addView(LinearLayout(context).apply { id = R.id.ad })
        addView(FrameLayout(context).apply {
            id = R.id.close_wrap
            visibility = View.GONE
            addView(Button(context).apply { id = R.id.close_button })
        })
    }

    private fun ViewGroup.ad() = findViewById<ViewGroup>(R.id.ad)

    @Test
    fun unitsRotateAndInterstitialsKeepTheirInterval() {
        // A default AppConfig has no interstitial ids to rotate through, so no id is expected even
        // though nothing is stored yet.
        assertNull(AdUtils.getCurrentIsAdId(AppConfig(), prefs))
        assertTrue(AdUtils.isISAdIntervalCheck(appConfig, prefs))
        assertEquals("i0", AdUtils.getCurrentIsAdId(appConfig, prefs))
        // Each update is expected to do two things: start the interval, so the check turns false
        // straight after it, and move the interstitial rotation one step. Two updates therefore go
        // i0 → i1 → i0.
        AdUtils.updateISAdIntervalUpdate(prefs)
        assertFalse(AdUtils.isISAdIntervalCheck(appConfig, prefs))
        assertEquals("i1", AdUtils.getCurrentIsAdId(appConfig, prefs))
        AdUtils.updateISAdIntervalUpdate(prefs)
        assertEquals("i0", AdUtils.getCurrentIsAdId(appConfig, prefs))
        // Moving the stored click time back 61 000 ms lets the interval count as passed without
        // the test waiting.
        prefs.edit().putLong(ISAD_CLICK_TIME, System.currentTimeMillis() - 61_000).commit()
        assertTrue(AdUtils.isISAdIntervalCheck(appConfig, prefs))
        // a banner unit put to use moves the banner rotation on
        assertEquals("b0", AdUtils.getCurrentAdId(appConfig, prefs))
        AdUtils.addBanner(context, appConfig, prefs, adWrap(), AdView(context))
        assertEquals("b1", AdUtils.getCurrentAdId(appConfig, prefs))
    }

    @Test
    fun theSharedBannerMovesBetweenScreensOnlyWhenAdsAreOn() {
        val adView = AdView(context)
        val first = adWrap()
        val second = adWrap()
        // Neither ads switched off nor review mode may attach the view, so the ad container must
        // stay empty.
        AdUtils.addBanner(context, appConfig.copy(isAd = false), prefs, first, adView)
        AdUtils.addBanner(context, appConfig.copy(isReview = true), prefs, first, adView)
        assertEquals(0, first.ad().childCount)

        AdUtils.addBanner(context, appConfig, prefs, first, adView)
        assertSame(first.ad(), adView.parent)
        assertEquals("b0", adView.adUnitId)
        // The same AdView goes to a second screen. Android refuses to add a view that still has a
        // parent, so it has to leave the first container. The stub AdView throws if its unit id is
        // set twice, so the helper must move the view without setting the id again; that is why b0
        // remains.
        AdUtils.addBanner(context, appConfig, prefs, second, adView)
        assertSame(second.ad(), adView.parent)
        assertEquals(0, first.ad().childCount)
        assertEquals("b0", adView.adUnitId)
    }

    @Test
    fun createReportsEveryOutcomeAndCloses() {
        // get() without create() gives the activity instance without running its lifecycle, which
        // is all create needs here.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The wrap starts hidden, so the asserts can tell whether create showed it.
        val adWrap = adWrap().apply { visibility = View.GONE }
        var done = 0
        // Without a unit id, create is expected to finish at once through the callback and show
        // nothing, so the caller goes on either way.
        AdUtils.create(activity, appConfig, prefs, adWrap, null, AdSize.MEDIUM_RECTANGLE) { done++ }
        assertEquals(1, done)
        assertEquals(View.GONE, adWrap.visibility)

        // With a unit id, the stub AdView's load finishes inside the call. The callback count and
        // the now-visible wrap can therefore be checked straight after it.
        AdUtils.create(activity, appConfig, prefs, adWrap, "b0", AdSize.MEDIUM_RECTANGLE) { done++ }
        assertEquals(2, done)
        assertEquals(View.VISIBLE, adWrap.visibility)
        assertTrue(adWrap.ad().getChildAt(0) is AdView)
        // performClick runs the close button's listener before it returns, and that listener is
        // expected to hide the whole wrap.
        adWrap.findViewById<View>(R.id.close_button).performClick()
        assertEquals(View.GONE, adWrap.visibility)
    }
}
