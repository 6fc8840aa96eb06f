/*
 * Tests the recent tab, reached from the bottom navigation, against the local server. It covers
 * paging in steps of 100 and the back button scrolling to the top before leaving. Pull-to-refresh
 * reloads the list, and a failed load brings a snackbar whose Retry loads again. Taps on a row
 * open the pack or link page, and review mode removes the tab. The tab also switches to Japanese
 * titles on a Japanese device, and on start it drops cached rows older than the cache time. The
 * helpers settle, row and pullDown advance the main looper, wait for bound rows and fake a drag,
 * which the asynchronous paging and animations need.
 */
package jcp.gogogopromo.anime.renew.ui.recent

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.database.CacheDatabase
import jcp.gogogopromo.anime.renew.launchMain
import jcp.gogogopromo.anime.renew.shown
import jcp.gogogopromo.anime.renew.startLocalServer
import jcp.gogogopromo.anime.renew.storeConfig
import jcp.gogogopromo.anime.renew.waitFor
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The recent tab against the local server, opened from MainActivity's bottom navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h860dp")
class RecentTest {
    /**
     * Started fresh per test so request counts and injected failures never carry over.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = startLocalServer()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The list is looked up after switching tabs, so it is the recent tab's list.
     */
    private fun openRecent(): Pair<Activity, RecyclerView> {
        val main = launchMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.recent
        return main to main.findViewById(R.id.list)
    }

    /** Waits with the main clock moving, for animations and smooth scrolls. */
    private fun settle(done: () -> Boolean) = waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); done() }

    /**
     * Waits until the holder for the position is bound, since rows outside the laid-out range have
     * none.
     */
    private fun RecyclerView.row(position: Int, id: Int): View {
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun RecyclerView.text(position: Int, id: Int) = (row(position, id) as TextView).text.toString()

    /**
     * The current back-stack entry of the navigation host that is the primary navigation fragment.
     */
    private fun Activity.destination() = ((this as AppCompatActivity).supportFragmentManager
        .primaryNavigationFragment as NavHostFragment).navController.currentBackStackEntry!!

    /**
     * null unless a snackbar text view exists and is shown.
     */
    private fun Activity.snackbar(): TextView? =
        window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown }

    /**
     * A user's pull-down on the swipe-refresh layout. Robolectric steps view animations without
     * calling View.onAnimationEnd, which is where the spinner's move ends in the refresh listener,
     * so that call is made here.
     */
    private fun pullDown(view: ViewGroup) {
        // One timestamp serves as the down time of all four events, so they form a single gesture.
        val t = SystemClock.uptimeMillis()
        // The pull goes down at y 10, moves through 60 to 800 and lifts at 800, a long downward
        // pull.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 800f,
            MotionEvent.ACTION_UP to 800f).forEach { (action, y) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
        // The spinner is found as the only child with an animation running after the release.
        val spinner = (0 until view.childCount).map { view.getChildAt(it) }.first { it.animation != null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    @Test
    fun listsRecentEpisodesLoadsMoreSwipeReloadsAndBackGoesToTop() {
        storeConfig(server)
        val (main, list) = openRecent()
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        // newest first: pack thumb and title, then the episode title
        assertEquals("Iron Garden", list.text(0, R.id.pack_title))
        assertEquals("EP 002 (SUB)", list.text(0, R.id.episode_title))
        settle { (list.row(0, R.id.pack_thumb) as ImageView).drawable != null }
        // pages of 100; scrolling to the end loads the rest (the next page starts past the end row)
        list.scrollToPosition(99)
        // 164 rows in all: the first page of 100 plus 64 more.
        settle { list.adapter!!.itemCount == 164 }
        list.scrollToPosition(163)
        // The last row is the oldest: Harbor Lights EP 001.
        assertEquals("Harbor Lights", list.text(163, R.id.pack_title))
        assertEquals("EP 001", list.text(163, R.id.episode_title))

        // back scrolls the scrolled list to the top first, then leaves
        main.onBackPressed()
        settle { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        // The first back press only scrolled to the top; the activity stays.
        assertFalse(main.isFinishing)

        // swipe refresh reloads the list
        val before = (list.adapter as RecentPagedListAdapter).currentList
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        pullDown(swipe)
        assertTrue(swipe.isRefreshing)
        // A new, non-empty list means the reload finished; the spinner is checked off right after.
        settle { (list.adapter as RecentPagedListAdapter).currentList.let { it != null && it !== before && it.size > 0 } }
        assertEquals("Iron Garden", list.text(0, R.id.pack_title))
        assertFalse(swipe.isRefreshing)

        main.onBackPressed()
        // Already at the top, so back now finishes the activity.
        assertTrue(main.isFinishing)
    }

    @Test
    fun errorShowsSnackbarAndRetryRepeatsTheLoad() {
        storeConfig(server)
        server.fail("/recent", LocalServer.DROP)
        val (main, list) = openRecent()
        settle { main.snackbar() != null }
        // The first request asks for offset 0 and limit 100, sorted by updated_at in descending
        // order.
        assertEquals("offset=0&limit=100&sort=updated_at&order=DESC", server.lastRequest("/recent")!!.requestUrl!!.query)
        // with no row shown, back is not taken as a scroll to the top
        assertFalse(shown<RecentFragment>(main).onBackPressed())
        // The count before Retry, so a larger count after the tap proves that Retry made a new
        // request.
        val failed = server.requestCount("/recent")
        server.fail("/recent", null)
        main.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(server.requestCount("/recent") > failed)
        // A successful load also hides the snackbar.
        settle { main.snackbar() == null }
    }

    @Test
    fun packOpensThePackPageAndEpisodeTheLinkPageButReviewModeHasNoTab() {
        storeConfig(server)
        val (main, list) = openRecent()
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        list.row(0, R.id.pack_wrap).performClick()
        settle { main.destination().destination.id == R.id.episodeFragment }
        // The pack page receives the row's pack title as a nav argument.
        assertEquals("Iron Garden", main.destination().arguments!!.getString("pack_title"))
        main.onBackPressed()
        settle { main.destination().destination.id == R.id.recentFragment }
        // The list is looked up again because returning to the tab rebuilds its view.
        val again = main.findViewById<RecyclerView>(R.id.list)
        settle { (again.adapter?.itemCount ?: 0) > 0 }
        again.row(0, R.id.episode_wrap).performClick()
        settle { main.destination().destination.id == R.id.linkFragment }
        assertEquals("EP 002 (SUB)", main.destination().arguments!!.getString("episode_title"))

        // A relaunch with review mode on has no recent item in the bottom navigation at all.
        storeConfig(server, mapOf("review" to true))
        val review = launchMain().findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertNull(review.menu.findItem(R.id.recent))
    }

    @Test
    @Config(qualifiers = "ja-w411dp-h860dp")
    fun japaneseDeviceShowsJapaneseTitlesAndEpForm() {
        storeConfig(server)
        val (_, list) = openRecent()
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("アイアン・ガーデン", list.text(0, R.id.pack_title))
        // On a Japanese device the episode title has no "(SUB)" suffix, and the requests go to
        // /ja/recent.
        assertEquals("EP 002", list.text(0, R.id.episode_title))
        assertTrue(server.requestCount("/ja/recent") > 0)
    }

    @Test
    fun rowsOlderThanCacheTimeAreDroppedAtStart() {
        // Opens the app's cache.db with main-thread queries allowed, so store can insert from the
        // test thread.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), CacheDatabase::class.java, "cache.db")
            .allowMainThreadQueries().build()
        // Inserts one episode as the first row of a recent response, saved ageSeconds before now,
        // with a uri the local server never returns.
        fun store(ageSeconds: Long) = db.episode().insert(Episode(1099, "EP 9", "https://watch.example/kept", Pack.fromJson(
            """{"id":99,"uid":1099,"title":"Old Show"}"""), "2099-01-01 00:00:00", "2099-01-01 00:00:00",
            last_updated_at = System.currentTimeMillis() - ageSeconds * 1000, indexInResponse_recent = 0))
        storeConfig(server) // cacheTime.recent is 600 s
        // 601 s is past the 600 s cache time, so the row is dropped at start. The 164 rows all
        // come from the server, with Iron Garden first.
        store(601)
        val (_, list) = openRecent()
        settle { list.adapter!!.itemCount == 164 }
        assertEquals("Iron Garden", list.text(0, R.id.pack_title))

        // A row saved just now is within the cache time, so the next launch shows it first.
        store(0)
        val (_, fresh) = openRecent()
        settle { (fresh.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Old Show", fresh.text(0, R.id.pack_title))
    }
}
