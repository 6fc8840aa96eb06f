/*
 * Checks the viewing-history screen end to end under Robolectric. The test stores a config
 * pointing at a fresh local server, writes watched episodes straight into the user database and
 * launches the main activity. It then drives the UI with clicks and waits. Rows are checked for
 * newest-first order, and taps on a row's pack or episode part lead to the pack or link
 * destination. Those destinations are checked by decoding their nav arguments back into model
 * objects.
 */
package jcp.gogogopromo.anime.renew.ui.history

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.launchMain
import jcp.gogogopromo.anime.renew.openTab
import jcp.gogogopromo.anime.renew.screenTexts
import jcp.gogogopromo.anime.renew.startLocalServer
import jcp.gogogopromo.anime.renew.storeConfig
import jcp.gogogopromo.anime.renew.tabNavController
import jcp.gogogopromo.anime.renew.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h860dp")
class HistoryTest {
    /**
     * A new server per test, started in setUp and shut down in tearDown, so no test sees another's
     * request counts or failures.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() { server = startLocalServer() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Only the id, the title and the "u$id" string vary; the second argument is 1000 + id, so pack
     * 1 gives 1001 and pack 2 gives 1002, the same numbers passed first to the episodes below.
     */
    private fun pack(id: Int, title: String) =
        Pack(id, 1000 + id, title, null, null, "u$id", null, null, null, "1", "TV Series", 2021, "Ongoing", null, null)

    private fun list(main: Activity) = main.findViewById<RecyclerView>(R.id.list)

    /**
     * The !! make the test stop at once if there is no back-stack entry or it has no arguments.
     */
    private fun argument(main: Activity, key: String) =
        tabNavController(main).currentBackStackEntry!!.arguments!!.getString(key)

    @Test
    fun watchedEpisodesNewestFirstOpenThePackOrTheLinkPage() {
        storeConfig(server)
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase::class.java, "user.db").build()
        // This Room builder does not allow main-thread queries, so the inserts run on the IO
        // dispatcher while the test thread blocks until they finish.
        runBlocking(Dispatchers.IO) {
            db.episode().insert(Episode(1001, "EP 001", "e1", pack(1, "Harbor Lights"), "2024-01-02", "2024-01-02", 100))
            db.episode().insert(Episode(1002, "EP 004", "e4", pack(2, "Clockwork Meadow"), "2024-01-05", "2024-01-05", 300))
            // Inserted out of date order (01-05 comes before 01-03), so the assertion below checks
            // sorting, not insertion order.
            db.episode().insert(Episode(1001, "EP 002", "e2", pack(1, "Harbor Lights"), "2024-01-03", "2024-01-03", 200))
        }
        val main = launchMain()
        openTab(main, R.id.etc)
        waitFor { list(main)?.childCount ?: 0 > 1 }
        // Adapter position 2 on this tab is the row that opens history, as the title check below
        // confirms.
        list(main).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The history screen reuses the same list id; three children means all three episodes are
        // bound.
        waitFor { list(main)?.childCount == 3 }
        assertEquals("Viewing history", (main as AppCompatActivity).supportActionBar?.title)
        // Each row shows a pack title, then an episode title. A pack watched twice appears once
        // per episode.
        assertEquals(listOf("Clockwork Meadow", "EP 004", "Harbor Lights", "EP 002", "Harbor Lights", "EP 001"),
            screenTexts(list(main)))

        // Child 0 is the newest row, Clockwork Meadow EP 004; its pack part opens the pack page.
        list(main).getChildAt(0).findViewById<View>(R.id.pack_wrap).performClick()
        waitFor { tabNavController(main).currentDestination?.id == R.id.episodeFragment }
        assertEquals("Clockwork Meadow", Pack.fromNavArgs(argument(main, "pack")!!).title)
        main.onBackPressed()
        waitFor { list(main)?.childCount == 3 }
        // Child 2 is the oldest row, EP 001, and its episode part opens the link page.
        list(main).getChildAt(2).findViewById<View>(R.id.episode_wrap).performClick()
        waitFor { tabNavController(main).currentDestination?.id == R.id.linkFragment }
        assertEquals("EP 001", Episode.fromNavArgs(argument(main, "episode")!!).title)
    }
}
