package jcp.gogogopromo.anime.renew

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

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
        val main = launchApp()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(listOf("Home", "Recent", "Search", "Etc"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertEquals(R.id.home, nav.selectedItemId)
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(7, tabs.tabCount)
        waitFor { pager.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0 > 0 }
        println("Screen:\n" + screenTexts(main.window.decorView).joinToString("\n") { "  $it" })
        savePng(main, File("target/screen.png"))
        assertTrue(screenTexts(main.window.decorView).any { it.isNotEmpty() })
    }
}

/** Starts the local server and points the app's backend and realtime-database settings at it. */
fun startLocalServer(): LocalServer = LocalServer.start().also {
    System.setProperty("go.baseUrl", it.url("/"))
    System.setProperty("go.databaseUrl", it.url(""))
}

/** Runs the launcher activity as the host does and follows it to the activity it starts. */
fun launchApp(): Activity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    var next: android.content.Intent? = null
    waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Runs the main looper until [done] holds (other threads keep working meanwhile). */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    ShadowLooper.idleMainLooper()
}

fun screenTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun savePng(activity: Activity, file: File) {
    val decor = activity.window.decorView
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bitmap))
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Saved ${file.path} (${bitmap.width}x${bitmap.height})")
}
