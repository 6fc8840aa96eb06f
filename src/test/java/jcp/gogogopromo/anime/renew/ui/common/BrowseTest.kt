/*
 * Drives the search tab end to end under Robolectric against a LocalServer. setUp starts the
 * server, stores a config, launches the main activity, taps search and waits for the search menu.
 * From there, open taps a row and waits until both the nav destination and the toolbar title
 * match, and only then reads the rows. The tests check the labels shown, the query parameters the
 * server received, paging while scrolling, and the snackbar retry after a failed load.
 */
package jcp.gogogopromo.anime.renew.ui.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.launchMain
import jcp.gogogopromo.anime.renew.leave
import jcp.gogogopromo.anime.renew.nextPool
import jcp.gogogopromo.anime.renew.screenTexts
import jcp.gogogopromo.anime.renew.startLocalServer
import jcp.gogogopromo.anime.renew.storeConfig
import jcp.gogogopromo.anime.renew.waitFor
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search menu → sub-list (SimpleFragment) → pack list (PackFragment) → pack page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h860dp")
class BrowseTest {
    /**
     * A fresh server is assigned in setUp for every test, and tearDown shuts it down.
     */
    private lateinit var server: LocalServer
    private lateinit var main: AppCompatActivity

    @Before
    fun setUp() {
        server = startLocalServer()
        // Runs before launchMain, so the config is already stored when the app starts.
        storeConfig(server)
        main = launchMain() as AppCompatActivity
        main.findViewById<View>(R.id.search).performClick()
        // The ?. covers the moments before the search menu view exists.
        waitFor { main.findViewById<View>(R.id.default_list)?.isShown == true }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun genreRowOpensItsLabelledSubListThenThePacksThenAPack() {
        // labels from genre_labels (the config's label for 8 is "Slice of Life")
        assertEquals(listOf("Action", "Adventure", "Comedy", "Drama", "Fantasy", "Sci-Fi", "Mystery", "Slice of life"),
            open(1, R.id.simpleFragment, "Genre"))
        // Opening the first genre row must make the server receive genre=1, as asserted below.
        open(0, R.id.packFragment, "Action")
        assertEquals(listOf("Ember Knights (Dub)", "Glass Tide", "Harbor Lights", "Iron Garden", "Moss Castle", "Paper Moon Express"), titles())
        assertEquals("1", server.lastRequest("/genre")!!.requestUrl!!.queryParameter("genre"))
        list().getChildAt(1).performClick()
        waitFor { nav().currentDestination!!.id == R.id.episodeFragment }
        assertEquals("Glass Tide", nav().currentBackStackEntry!!.arguments!!.getString("pack_title"))
    }

    @Test
    fun yearListPagesAsItScrollsAndSeasonListRetriesAfterAnError() {
        // The pools returned here are handed to leave at the end of the test.
        val pools = nextPool()
        server.addPacks(350)
        assertEquals(listOf("2025", "2024", "2023", "2021"), open(0, R.id.simpleFragment, "Released year"))
        open(3, R.id.packFragment, "2021")
        waitFor { list().adapter!!.itemCount == 200 }
        assertEquals("2021", server.lastRequest("/released")!!.requestUrl!!.queryParameter("year"))
        // Scrolling to row 199, the last loaded one, is what triggers the next page; the list must
        // then grow to 351, and the last request must carry offset 300.
        list().scrollToPosition(199)
        waitFor { list().adapter!!.itemCount == 351 }
        assertEquals("300", server.lastRequest("/released")!!.requestUrl!!.queryParameter("offset"))

        // Non-inclusive pop back to searchFragment, which leaves the search menu on screen.
        nav().popBackStack(R.id.searchFragment, false)
        waitFor { main.findViewById<View>(R.id.default_list)?.isShown == true }
        open(2, R.id.simpleFragment, "Upcoming")
        // The failure is set before the list opens, so the first load fails; rows = false because
        // no rows will appear.
        server.fail("/upcoming", 500)
        open(0, R.id.packFragment, "Fall 2025", rows = false)
        // A lambda, because the snackbar action view only exists once the error shows and has to
        // be looked up again each time.
        val retry = { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_action) }
        waitFor { retry()?.isShown == true }
        assertEquals("Retry", retry().text.toString())
        // null clears the failure, so the retry succeeds.
        server.fail("/upcoming", null)
        retry().performClick()
        waitFor { titles() == listOf("Glass Tide", "Northbound Kitchen", "Velvet Comet") }
        // The "Fall 2025" label reaches the server as year=Fall2025, without the space.
        assertEquals("Fall2025", server.lastRequest("/upcoming")!!.requestUrl!!.queryParameter("year"))
        leave(main, pools)
    }

    /** Taps row [row] of the list on screen; returns the next screen's rows once it shows [title]. */
    private fun open(row: Int, destination: Int, title: String, rows: Boolean = true): List<String> {
        val from = list()
        // The row must be laid out before it can be clicked.
        waitFor { from.childCount > row }
        from.getChildAt(row).performClick()
        // Both conditions are required, so the rows returned belong to the new screen and not the
        // one being left.
        waitFor { nav().currentDestination!!.id == destination && main.findViewById<Toolbar>(R.id.toolbar)?.title == title }
        // When rows is false the wait is skipped, as it is for a load that is expected to fail.
        if (rows) waitFor { list().childCount > 0 }
        return screenTexts(list())
    }

    /**
     * Prefers default_list while it is shown and otherwise uses R.id.list inside the nav host, so
     * one helper serves the search menu and the screens beneath it.
     */
    private fun list(): RecyclerView = main.findViewById<View>(R.id.nav_host_container).let {
        it.findViewById<RecyclerView>(R.id.default_list)?.takeIf { l -> l.isShown } ?: it.findViewById(R.id.list)
    }

    /**
     * Reads only the children laid out now, not every item in the adapter.
     */
    private fun titles() =
        (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.pack_title).text.toString() }

    private fun nav() = (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
}
