/*
 * Tests the Search tab against the local server. openSearch stores a config and opens the tab, and
 * search types a query and presses the keyboard action. The tests check the default menu list,
 * grid results with paging past 300, and clearing back to the default list. They also cover the
 * history of queries, the no-data view, the error snackbar with Retry, and review mode showing one
 * column without excluded packs. titles reads only attached rows, so checks on it wait for layout.
 */
package jcp.gogogopromo.anime.renew.ui.search

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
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
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Search tab as a user drives it, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h860dp")
class SearchTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() { server = startLocalServer() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun searchesPagesClearsAndOpensAPack() {
        // Adds 350 packs to the server, which the "extra" search below returns.
        server.addPacks(350)
        // a menu of an unknown type and one without items are left out of the default list
        val main = openSearch { it.getJSONArray("searchMenu").put(JSONObject("""{"type":"pickup","items":[{"id":"1","label":"x"}]}"""))
            .put(JSONObject("""{"type":"genre","items":[]}""")) }
        val defaultList = main.findViewById<RecyclerView>(R.id.default_list)
        // The pickup menu and the empty genre menu added above are left out, leaving three
        // entries.
        assertEquals(listOf("Released year", "Genre", "Upcoming"), screenTexts(defaultList))

        val list = search(main, "moon")
        waitFor { titles(list) == listOf("Paper Moon Express", "Quiet Orbit", "Moss Castle") }
        // Results are laid out in a grid outside review mode, and the default list is hidden while
        // results show.
        assertTrue(list.layoutManager is GridLayoutManager)
        assertFalse(defaultList.isShown)
        assertEquals("moon", server.lastRequest("/search")!!.requestUrl!!.queryParameter("query"))

        // 300 first, the rest as the list scrolls
        search(main, "extra")
        // The first page holds 300 rows; scrolling to row 299 fetches the remaining 50 with offset
        // 300.
        waitFor { list.adapter!!.itemCount == 300 }
        list.scrollToPosition(299)
        waitFor { list.adapter!!.itemCount == 350 }
        assertEquals("300", server.lastRequest("/search")!!.requestUrl!!.queryParameter("offset"))

        // The close button clears the input and brings the default list back.
        main.findViewById<View>(R.id.search_close_btn).performClick()
        waitFor { defaultList.isShown }
        assertFalse(list.isShown)
        assertEquals("", main.findViewById<TextView>(R.id.search_input).text.toString())

        search(main, "orbit")
        waitFor { titles(list) == listOf("Quiet Orbit") }
        list.getChildAt(0).performClick()
        // A tap on the result opens the pack page with its title as an argument.
        waitFor { nav(main).currentDestination!!.id == R.id.episodeFragment }
        assertEquals("Quiet Orbit", nav(main).currentBackStackEntry!!.arguments!!.getString("pack_title"))
    }

    @Test
    fun keepsHistoryShowsNoDataAndRetriesAfterAnError() {
        // The value is taken before launch and handed to leave at the end of the test.
        val pools = nextPool()
        val main = openSearch()
        val input = main.findViewById<AutoCompleteTextView>(R.id.search_input)
        val list = main.findViewById<RecyclerView>(R.id.list)
        // The trailing space makes "moon " the same query as "moon" once trimmed, so the history
        // holds two entries, not three.
        for (q in listOf("moon", "orbit", "moon ")) {
            search(main, q)
            waitFor { titles(list).isNotEmpty() }
            main.findViewById<View>(R.id.search_close_btn).performClick()
        }
        assertEquals(listOf("moon", "orbit"), (0 until input.adapter.count).map { input.adapter.getItem(it) })
        // A click on the box opens the suggestion popup.
        input.performClick()
        waitFor { input.isPopupShowing }
        // a tap on the second suggestion (a selection set by hand can be reset by a late filter result)
        (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(input) as ListPopupWindow)
            .performItemClick(1)
        assertEquals("orbit", input.text.toString())

        search(main, "nothing like this")
        val nodata = main.findViewById<View>(R.id.nodata)
        // A query with no match shows the no-data view.
        waitFor { nodata.isShown }

        // The server answers 500 to every search until cleared.
        server.fail("/search", 500)
        search(main, "castle")
        // The snackbar's action view is looked up anew on each call, because snackbar views are
        // created and removed.
        val retry = { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_action) }
        waitFor { retry()?.isShown == true }
        assertEquals("Retry", retry().text.toString())
        server.fail("/search", null)
        retry().performClick()
        // Retry repeats the failed query, "castle", and the no-data view stays hidden.
        waitFor { titles(list) == listOf("Moss Castle") }
        assertFalse(nodata.isShown)
        leave(main, pools)
    }

    @Test
    fun reviewModeListsOneColumnWithoutExcludedPacks() {
        val main = openSearch(mapOf("review" to true))
        val list = search(main, "moon")
        // Moss Castle, listed for "moon" outside review mode, is left out here.
        waitFor { titles(list) == listOf("Paper Moon Express", "Quiet Orbit") }
        assertFalse(list.layoutManager is GridLayoutManager)
    }

    /**
     * flags go with the stored config, and edit receives the settings object inside it. The wait
     * ends once the default list shows.
     */
    private fun openSearch(flags: Map<String, Boolean> = emptyMap(), edit: (JSONObject) -> Unit = {}): AppCompatActivity {
        storeConfig(server, flags) { edit(it.getJSONObject("AndroidStoreRC").getJSONObject("config")) }
        val main = launchMain() as AppCompatActivity
        main.findViewById<View>(R.id.search).performClick()
        waitFor { main.findViewById<View>(R.id.default_list)?.isShown == true }
        return main
    }

    /** Types [q] in the search box and presses the keyboard's action. */
    private fun search(main: Activity, q: String): RecyclerView {
        val input = main.findViewById<AutoCompleteTextView>(R.id.search_input)
        input.setText(q)
        // The GO action starts the search just as the keyboard's button would.
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        return main.findViewById(R.id.list)
    }

    /**
     * Only attached children are read, so a check on this list passes once the rows are laid out.
     */
    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.pack_title).text.toString() }

    private fun nav(main: AppCompatActivity) =
        (main.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
}
