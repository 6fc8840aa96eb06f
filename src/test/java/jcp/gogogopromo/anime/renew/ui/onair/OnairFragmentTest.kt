/*
 * Tests the on-air schedule screen against the local server. It shows day tabs Monday to Sunday
 * with today selected, and each day page lists that day's packs and opens one on a tap. The tests
 * also cover a recreated activity building its own pages, reuse of fetched rows within the
 * configured cache time, and a network-error snackbar whose Retry reloads. In review mode,
 * excluded packs are dropped and a grid item is used. config reaches the app settings object
 * inside the stored JSON, so a test can change one key before launch.
 */
package jcp.gogogopromo.anime.renew.ui.onair

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jcp.gogogopromo.anime.renew.MainActivity
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.databinding.ItemPackGridBinding
import jcp.gogogopromo.anime.renew.launchMain
import jcp.gogogopromo.anime.renew.onairDay
import jcp.gogogopromo.anime.renew.rowTexts
import jcp.gogogopromo.anime.renew.shown
import jcp.gogogopromo.anime.renew.snackbarTexts
import jcp.gogogopromo.anime.renew.startLocalServer
import jcp.gogogopromo.anime.renew.storeConfig
import jcp.gogogopromo.anime.renew.tapRow
import jcp.gogogopromo.anime.renew.tapSnackbarAction
import jcp.gogogopromo.anime.renew.ui.episode.EpisodeFragment
import jcp.gogogopromo.anime.renew.waitFor
import localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h860dp")
class OnairFragmentTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = startLocalServer()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The settings object that holds cacheTime and exclusion_list in the stored config.
     */
    private fun config(root: JSONObject) = root.getJSONObject("AndroidStoreRC").getJSONObject("config")

    @Test
    fun dayTabsWithTodaySelectedListThatDaysPacksAndATapOpensThePack() {
        storeConfig(server)
        val main = launchMain()
        val tabs = shown<OnairFragment>(main).requireView().findViewById<TabLayout>(R.id.tabs)
        // The tabs are added only after loading, so the test waits for them before reading their
        // labels.
        waitFor { tabs.tabCount > 0 }
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Compares with today's short weekday name in the US locale, so the test holds on
        // whichever day it runs.
        assertEquals(SimpleDateFormat("EEE", Locale.US).format(Date()), tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // Page 0 is Monday, the first tab.
        val monday = onairDay(main, 0)
        assertEquals(listOf("Harbor Lights", "Iron Garden"), rowTexts(monday, R.id.pack_title))
        tapRow(monday, R.id.pack_title, "Iron Garden")
        waitFor { shown<EpisodeFragment>(main).binding.packTitle.text == "Iron Garden" }
    }

    @Test
    fun aRecreatedScreenBuildsItsOwnDayPagesAtTheDayShown() {
        storeConfig(server)
        // Built through a controller so that recreate can be called on the same activity later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        onairDay(controller.get(), 0)
        // recreate destroys the activity and builds it again, so the OnairFragment and its day
        // pages are new objects.
        controller.recreate()
        val tabs = shown<OnairFragment>(controller.get()).requireView().findViewById<TabLayout>(R.id.tabs)
        // The recreated tabs must come back at the page shown before recreation, position 0.
        waitFor { tabs.selectedTabPosition == 0 }
        // The rebuilt Monday page still lists both packs.
        assertEquals(listOf("Harbor Lights", "Iron Garden"), rowTexts(onairDay(controller.get(), 0), R.id.pack_title))
    }

    @Test
    fun rowsWithinCacheTimeAreReusedAndOlderOnesRefetched() {
        storeConfig(server)
        onairDay(launchMain(), 0)
        onairDay(launchMain(), 0)
        // Two launches made one request: the second reused the rows stored by the first.
        assertEquals(1, server.requestCount("/onair"))
        // A cache time of 0 makes the stored rows count as old.
        storeConfig(server) { config(it).getJSONObject("cacheTime").put("onair", 0) }
        // Lets time pass after storing, so the stored rows' age is past the zero cache time before
        // the next launch.
        Thread.sleep(1100)
        onairDay(launchMain(), 0)
        assertEquals(2, server.requestCount("/onair"))
    }

    @Test
    fun withTheServerDownASnackbarShowsAndRetryLoadsAgain() {
        storeConfig(server)
        // DROP makes the server cut the connection, which the screen reports as a network error.
        server.fail("/onair", LocalServer.DROP)
        val main = launchMain()
        val root = shown<OnairFragment>(main).requireView()
        waitFor { snackbarTexts(root) == listOf("Network error", "Retry") }
        // null clears the failure, so the Retry tap below succeeds.
        server.fail("/onair", null)
        tapSnackbarAction(root)
        assertEquals(listOf("Harbor Lights", "Iron Garden"), rowTexts(onairDay(main, 0), R.id.pack_title))
    }

    @Test
    fun reviewModeDropsExcludedPacksAndUsesTheGridItem() {
        // The exclusion list holds the number 8. With it, Iron Garden, which is otherwise listed
        // on Monday, is not shown.
        storeConfig(server, mapOf("review" to true)) { config(it).put("exclusion_list", JSONArray(listOf(8))) }
        val monday = onairDay(launchMain(), 0)
        assertEquals(listOf("Harbor Lights"), rowTexts(monday, R.id.pack_title))
        // The first row's binding type shows that the grid item layout is in use.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(monday.getChildAt(0)) is ItemPackGridBinding)
    }
}
