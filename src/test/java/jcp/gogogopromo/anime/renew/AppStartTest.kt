/*
 * Runs the whole start against LocalServer with native graphics on a 411 by 860 dp screen, so the
 * saved image is rendered at phone size. Launch is followed until the home tab's pager list has
 * items, and only then are the tabs checked and the texts and image captured.
 */
package jcp.gogogopromo.anime.renew

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the local server, then SplashActivity as the launcher starts it, followed to
 * MainActivity. README's start command runs this test; it prints the screen's texts and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp")
class AppStartTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = startLocalServer()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun startsToTheOnairTab() {
        // The app is launched through its launcher activity rather than by building MainActivity
        // directly.
        val main = launchApp()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Titles in menu order, so a renamed or reordered tab fails here.
        assertEquals(listOf("Home", "Recent", "Search", "Etc"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertEquals(R.id.home, nav.selectedItemId)
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        // waitFor polls until the list has items; ?: 0 makes a missing list or adapter count as
        // empty instead of failing.
        waitFor { pager.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(7, tabs.tabCount)
        println("Screen:\n" + screenTexts(main.window.decorView).joinToString("\n") { "  $it" })
        // The path is relative, so it resolves against the directory the test runs in.
        savePng(main, File("target/screen.png"))
        // At least one collected text must be non-empty.
        assertTrue(screenTexts(main.window.decorView).any { it.isNotEmpty() })
    }
}
