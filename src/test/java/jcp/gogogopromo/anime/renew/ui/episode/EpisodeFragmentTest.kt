/*
 * Opens a pack page from an on-air day tab and checks what it shows against a LocalServer.
 * openPack launches the main activity, taps the titled row on the given day and returns the
 * EpisodeFragment on screen. Each test calls storeConfig itself, because the review test passes
 * overrides. The tests cover the header, the plot dialog, episode paging, the jump dialog and its
 * label, Japanese titles, the error snackbar with retry, and review mode.
 */
package jcp.gogogopromo.anime.renew.ui.episode

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.R as DialogR
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.databinding.FragmentEpisodeBinding
import jcp.gogogopromo.anime.renew.launchMain
import jcp.gogogopromo.anime.renew.onairDay
import jcp.gogogopromo.anime.renew.rowTexts
import jcp.gogogopromo.anime.renew.screenTexts
import jcp.gogogopromo.anime.renew.shown
import jcp.gogogopromo.anime.renew.snackbarTexts
import jcp.gogogopromo.anime.renew.startLocalServer
import jcp.gogogopromo.anime.renew.storeConfig
import jcp.gogogopromo.anime.renew.tapRow
import jcp.gogogopromo.anime.renew.tapSnackbarAction
import jcp.gogogopromo.anime.renew.ui.common.ReviewListAdapter
import jcp.gogogopromo.anime.renew.waitFor
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h860dp")
class EpisodeFragmentTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // A new server per test; tearDown shuts it down.
        server = startLocalServer()
    }

    @After
    fun tearDown() = server.shutdown()

    /** Taps the pack [title] on on-air day tab [day] (0 = Monday) and returns its page. */
    private fun openPack(day: Int, title: String): EpisodeFragment {
        val main = launchMain()
        tapRow(onairDay(main, day), R.id.pack_title, title)
        return shown(main)
    }

    /**
     * Returns 0 until an adapter is attached, so waitFor can poll before the list is set up.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun packPageShowsTheHeaderTheEpisodesByTitleAndAJumpControlThatScrolls() {
        storeConfig(server)
        val b = openPack(0, "Harbor Lights").binding
        assertEquals(listOf("Harbor Lights", "TV series", "Ongoing", "Action,Comedy", "2021"),
            listOf(b.packTitle, b.packAtype, b.packStatus, b.packGenre, b.packReleased).map { it.text.toString() })
        // Tapping the summary opens a dialog whose message must equal the full summary text.
        b.packPlotSummary.performClick()
        assertEquals(b.packPlotSummary.text, ShadowDialog.getLatestDialog().findViewById<TextView>(DialogR.id.md_text_message).text)
        ShadowDialog.getLatestDialog().dismiss()

        // Waits for both the full count of 150 and at least one laid-out row before reading texts.
        waitFor { count(b.list) == 150 && b.list.childCount > 0 }
        assertEquals(listOf("EP 001", "EP 002"), rowTexts(b.list, R.id.episode_title).take(2))
        // The episode request must carry uid 1001 with sort=title and order=ASC.
        assertEquals(listOf("1001", "title", "ASC"), server.lastRequest("/episodes")!!.requestUrl!!.let { u ->
            listOf("uid", "sort", "order").map { u.queryParameter(it) } })

        assertEquals(View.VISIBLE, b.episodeCtrlWrap.visibility)
        // Entry 1 is the "100 - 150" range; after picking it, EP 107 must come into view.
        jump(b, 1)
        waitFor { "EP 107" in rowTexts(b.list, R.id.episode_title) }
        // the label follows the first row shown
        b.list.scrollToPosition(149)
        // After scrolling to the last row, the label must read "100 - 150".
        waitFor { b.jumpButtonText.text == "100 - 150" }
        (b.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(99, 0)
        // With row 99 placed at the top, the label reads "0 - 99", so row 99 still belongs to the
        // first range.
        waitFor { b.jumpButtonText.text == "0 - 99" }
        // Entry 0 jumps back, so EP 001 must become the first row shown.
        assertEquals(listOf("0 - 99", "100 - 150"), jump(b, 0))
        waitFor { rowTexts(b.list, R.id.episode_title).first() == "EP 001" }
    }

    /** Opens the jump dialog, picks entry [index] and returns the entries it offered. */
    private fun jump(b: FragmentEpisodeBinding, index: Int): List<String> {
        b.jumpButton.performClick()
        val labels = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(DialogR.id.md_recyclerview_content)
        // The dialog's list lays out asynchronously; wait for its rows before reading them.
        waitFor { labels.childCount > 0 }
        // The labels are read before the click, then entry index is chosen.
        return screenTexts(labels).also { labels.getChildAt(index).performClick() }
    }

    @Test
    @Config(qualifiers = "ja-w411dp-h860dp")
    fun inJapaneseOnairComesFromTheJaListAndThePackPageShowsTitleJa() {
        storeConfig(server)
        // In the ja locale, the page shows the Japanese title for the same pack.
        assertEquals("ハーバー・ライツ", openPack(0, "Harbor Lights").binding.packTitle.text.toString())
        // Exactly one request to /ja/onair and none to /onair.
        assertEquals(1 to 0, server.requestCount("/ja/onair") to server.requestCount("/onair"))
    }

    @Test
    fun morePagesLoadAsTheListScrolls() {
        storeConfig(server)
        val b = openPack(6, "Long Voyage").binding
        // Waits until at least 1200 episodes have loaded, so the scroll below reaches the current
        // end of the list.
        waitFor { count(b.list) >= 1200 }
        b.list.scrollToPosition(count(b.list) - 1)
        // Reaching the end loads the rest, 1250 in all, from offset 1200.
        waitFor { count(b.list) == 1250 }
        assertEquals("1200", server.lastRequest("/episodes")!!.requestUrl!!.queryParameter("offset"))
        b.list.scrollToPosition(1249)
        waitFor { rowTexts(b.list, R.id.episode_title).lastOrNull() == "EP 1250" }
    }

    @Test
    fun failedLoadsShowTheSnackbarAndRetryLoadsAgain() {
        storeConfig(server)
        // DROP makes the first episode request fail, which must produce a snackbar whose action
        // reads Retry.
        server.fail("/episodes", LocalServer.DROP)
        val page = openPack(0, "Harbor Lights")
        val root = page.requireView()
        waitFor { snackbarTexts(root).lastOrNull() == "Retry" }
        // The retry then meets a 500, and the snackbar text must mention 500.
        server.fail("/episodes", 500)
        tapSnackbarAction(root)
        waitFor { snackbarTexts(root).firstOrNull()?.contains("500") == true }
        // Once the failure is cleared, the next retry loads all 150 episodes.
        server.fail("/episodes", null)
        tapSnackbarAction(root)
        waitFor { count(page.binding.list) == 150 }
    }

    @Test
    fun reviewModeShowsTheInfoScrapedFromThePacksWebPage() {
        // With review on, the page fills a ReviewListAdapter from /info/1 and never requests
        // /episodes.
        storeConfig(server, mapOf("review" to true))
        val list = openPack(0, "Harbor Lights").binding.list
        waitFor { list.adapter is ReviewListAdapter && list.childCount > 0 }
        assertEquals(listOf("Type: TV Series", "Status: Ongoing", "Released: 2021", "Genres: 1,3",
            "Mira Hoshino\n[Aoi Tanabe]", "Ren Kisaragi\n[Yuto Mori]", "Old Captain\n[Genji Ota]"), screenTexts(list))
        assertEquals(1, server.requestCount("/info/1"))
        assertEquals(0, server.requestCount("/episodes"))
    }
}
