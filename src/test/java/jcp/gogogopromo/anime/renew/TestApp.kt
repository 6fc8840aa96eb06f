/*
 * Gives the screen tests one toolkit for driving the app under Robolectric. It starts a
 * LocalServer and points system properties at it, stores the server's config in prefs, launches
 * activities, and finds, taps and reads views, fragments, lists and snackbars. Most helpers poll
 * through waitFor, which idles the main looper between short sleeps so that posted UI work and
 * background threads both move on. launchMain records each controller in a weak map so that leave
 * can later drive that same activity through pause, stop and destroy. Tests call startLocalServer,
 * then storeConfig, then launchMain or launchApp.
 */
package jcp.gogogopromo.anime.renew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import jcp.gogogopromo.anime.renew.util.GO_PREF
import jcp.gogogopromo.anime.renew.ui.onair.OnairFragment
import jcp.gogogopromo.anime.renew.util.GO_SHARED_PREFERENCES_KEY
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// Helpers shared by the app's screen tests.

/** Starts the local server and points the app's backend and realtime-database settings at it. */
fun startLocalServer(): LocalServer = LocalServer.start().also {
    // These are JVM-wide system properties, so they stay set for later tests unless cleared; the
    // database URL is built from an empty path and the base URL from "/".
    System.setProperty("go.baseUrl", it.url("/"))
    System.setProperty("go.databaseUrl", it.url(""))
}

/** Runs the launcher activity as the host does and follows it to the activity it starts. */
fun launchApp(): Activity {
    // SplashActivity runs to resumed, but the activity it starts is only recorded, so that intent
    // is replayed into MainActivity by hand.
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    var next: Intent? = null
    waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Runs the main looper until [done] holds (other threads keep working meanwhile). */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The deadline is wall-clock time: a condition still false after timeoutMs, 10 s by default,
    // fails the test with "timed out".
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs everything already posted to the main looper; the 10 ms sleep lets
        // background threads deliver results that post more work.
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    // One last idle runs the callbacks posted while the condition became true, so the caller sees
    // a settled UI.
    ShadowLooper.idleMainLooper()
}

/** [waitFor] with the clock running (10 ms a turn), so animations and timed work move on. */
fun waitTicking(done: () -> Boolean) = waitFor { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); done() }

/**
 * Collects non-blank TextView texts depth-first in child order and skips any subtree that is not
 * shown, because a hidden parent hides all of its children.
 */
fun screenTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun savePng(activity: Activity, file: File) {
    val decor = activity.window.decorView
    // The bitmap is sized to the laid-out decor view, so the activity must have been laid out with
    // a non-zero size first.
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bitmap))
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Saved ${file.path} (${bitmap.width}x${bitmap.height})")
}

/**
 * Stores the server's config in the app's prefs as SplashActivity does, with [flags] set as each
 * flag's "default" value and [edit] applied to the root JSON, so a test can open MainActivity
 * directly in a given mode.
 */
fun storeConfig(server: LocalServer, flags: Map<String, Boolean> = emptyMap(), edit: (JSONObject) -> Unit = {}) {
    // A blocking OkHttp call fetches the whole config tree from the server's /.json path, and the
    // body must be present.
    val body = OkHttpClient().newCall(Request.Builder().url(server.url("/.json")).build()).execute().body!!.string()
    val root = JSONObject(body)
    // With org.json, a missing key anywhere on this path throws a JSONException.
    val flagsJson = root.getJSONObject("AndroidStoreRC").getJSONObject("APPgg02").getJSONObject("flags")
    // Each given flag is replaced, not merged, by an object holding only "default": review=true
    // becomes {"default":true}.
    flags.forEach { (name, on) -> flagsJson.put(name, JSONObject().put("default", on)) }
    // edit runs after the flags are written, so it can still change them.
    edit(root)
    // commit rather than apply, so the write is finished before an activity reads prefs.
    RuntimeEnvironment.getApplication().getSharedPreferences(GO_PREF, Context.MODE_PRIVATE)
        .edit().putString(GO_SHARED_PREFERENCES_KEY, root.toString()).commit()
}

/**
 * Weak keys let finished activities be collected; leave needs the controller because an Activity
 * alone cannot be driven through its lifecycle.
 */
private val mains = WeakHashMap<Activity, ActivityController<MainActivity>>()

/** Opens MainActivity directly, with the config already stored. */
fun launchMain(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains[it.get()] = it }.get()

/** The number Executors' default thread factory gives the next pool it names ("pool-N-thread-M"). */
fun nextPool(): Int = Executors.defaultThreadFactory().newThread {}.name.split("-")[1].toInt() + 1

/** Leaves [main] (from [launchMain]) as the system destroys it, then waits until the pools numbered [from] on have no thread left. */
fun leave(main: Activity, from: Int) {
    // getValue throws for an activity that was not opened through launchMain.
    mains.getValue(main).pause().stop().destroy()
    // Thread names look like "pool-7-thread-2", and splitting on "-" gives 7 at index 1. Only
    // pools numbered from and above count, so pools made earlier are ignored.
    waitFor { Thread.getAllStackTraces().keys.none { it.name.startsWith("pool-") && it.name.split("-")[1].toInt() >= from } }
}

/** Taps MainActivity's bottom-navigation item [itemId]. */
fun openTab(main: Activity, itemId: Int) {
    // Setting selectedItemId selects the item as a tap would, and idling then runs the navigation
    // it posts.
    main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = itemId
    ShadowLooper.idleMainLooper()
}

/** The selected tab's NavController. */
fun tabNavController(main: Activity): NavController =
    ((main as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

/** Waits until the current tab's nav host shows a [T] with its view, and returns it. */
inline fun <reified T : Fragment> shown(main: Activity): T {
    var fragment: Fragment? = null
    // The wait needs the fragment's view too, so callers can use requireView at once.
    waitFor { fragment = shownFragment(main); fragment is T && fragment!!.view != null }
    return fragment as T
}

/** Selects the on-air day tab [day] (0 = Monday) and returns that page's list once it shows packs. */
fun onairDay(main: Activity, day: Int): RecyclerView {
    val onair = shown<OnairFragment>(main)
    val tabs = onair.requireView().findViewById<TabLayout>(R.id.tabs)
    // The day tabs appear asynchronously, so the select waits until index day exists.
    waitFor { tabs.tabCount > day }
    tabs.getTabAt(day)!!.select()
    var list: RecyclerView? = null
    waitFor {
        // The visible day page is the child fragment whose menu is visible, and the wait ends only
        // once its list has laid out a row.
        list = onair.childFragmentManager.fragments.firstOrNull { it.isMenuVisible }?.view?.findViewById(R.id.list)
        (list?.childCount ?: 0) > 0
    }
    return list!!
}

/** The text of view [id] in each row the list shows. */
fun rowTexts(list: RecyclerView, id: Int) =
    (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

/** Taps the row whose view [id] reads [text]. */
fun tapRow(list: RecyclerView, id: Int, text: String) =
    (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(id).text == text }.performClick()

/** Ends a pull on [layout] as the gesture does: its refresh listener runs. */
fun pullToRefresh(layout: SwipeRefreshLayout) =
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** The texts (message, action) of the latest snackbar shown in [root], or none. */
fun snackbarTexts(root: View): List<String> =
    (0 until (root as ViewGroup).childCount).map { root.getChildAt(it) }.lastOrNull { it is Snackbar.SnackbarLayout }
        ?.let { screenTexts(it) } ?: emptyList()

/** Taps the action of the latest snackbar shown in [root]. */
fun tapSnackbarAction(root: View) = (0 until (root as ViewGroup).childCount).map { root.getChildAt(it) }
    .last { it is Snackbar.SnackbarLayout }.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()

/** Drops the process-wide Room singletons, which would still point at an earlier test's files. */
fun resetDatabases() = listOf(jcp.gogogopromo.anime.renew.data.model.database.UserDatabase::class.java,
    jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase::class.java).forEach {
    // Nulls the static instance field so that the next getInstance builds a database for the
    // current test's application.
    it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** The fragment the selected tab's navigation host shows. */
fun shownFragment(activity: Activity): Fragment? = (activity as FragmentActivity).supportFragmentManager
    .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/** Waits for row [position] of the shown fragment's list [listId], then taps it as a user does. */
fun tapRow(activity: Activity, position: Int = 0, listId: Int = R.id.list) {
    var row: View? = null
    waitFor {
        // findViewHolderForAdapterPosition is null until the row is bound and laid out, so the
        // wait also covers data loading.
        row = shownFragment(activity)?.view?.findViewById<RecyclerView>(listId)
            ?.findViewHolderForAdapterPosition(position)?.itemView
        row != null
    }
    row!!.performClick()
}

/** A WebView's GET request for [url], as a page's resource load makes it. */
fun webRequest(url: String) = object : WebResourceRequest {
    // Only the url and the GET method carry meaning here: the request is a subresource load made
    // without a redirect, a gesture or headers.
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = false
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** The shown view under [view] whose text is [text], or null. */
fun viewWithText(view: View, text: String): View? = when {
    // Searches depth-first and returns the first shown TextView whose text equals text exactly.
    !view.isShown -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    else -> null
}
