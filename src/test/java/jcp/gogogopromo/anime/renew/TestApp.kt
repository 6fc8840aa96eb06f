package jcp.gogogopromo.anime.renew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit
import jcp.gogogopromo.anime.renew.util.GO_PREF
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
    System.setProperty("go.baseUrl", it.url("/"))
    System.setProperty("go.databaseUrl", it.url(""))
}

/**
 * Retrofit picks its platform once, from java.vm.name: on Android ("Dalvik") it hands callbacks to
 * the main thread, which the app's Retrofit callbacks rely on (they set LiveData and views); on this
 * JVM host it would call them on OkHttp's threads. Call it before the app first uses Retrofit, in
 * tests with `@Config(instrumentedPackages = ["retrofit2"])`: that gives them a sandbox with Retrofit
 * of their own, so the choice neither comes from nor reaches tests written for the JVM platform.
 */
fun retrofitAsOnAndroid() {
    val vm = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    try {
        Class.forName("retrofit2.Platform")
    } finally {
        System.setProperty("java.vm.name", vm)
    }
}

/** Runs the launcher activity as the host does and follows it to the activity it starts. */
fun launchApp(): Activity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    var next: Intent? = null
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

/** [waitFor] with the clock running (10 ms a turn), so animations and timed work move on. */
fun waitTicking(done: () -> Boolean) = waitFor { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); done() }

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

/**
 * Stores the server's config in the app's prefs as SplashActivity does, with [flags] set as each
 * flag's "default" value and [edit] applied to the root JSON, so a test can open MainActivity
 * directly in a given mode.
 */
fun storeConfig(server: LocalServer, flags: Map<String, Boolean> = emptyMap(), edit: (JSONObject) -> Unit = {}) {
    val body = OkHttpClient().newCall(Request.Builder().url(server.url("/.json")).build()).execute().body!!.string()
    val root = JSONObject(body)
    val flagsJson = root.getJSONObject("AndroidStoreRC").getJSONObject("APPgg02").getJSONObject("flags")
    flags.forEach { (name, on) -> flagsJson.put(name, JSONObject().put("default", on)) }
    edit(root)
    RuntimeEnvironment.getApplication().getSharedPreferences(GO_PREF, Context.MODE_PRIVATE)
        .edit().putString(GO_SHARED_PREFERENCES_KEY, root.toString()).commit()
}

/** Opens MainActivity directly, with the config already stored. */
fun launchMain(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The fragment the selected tab's navigation host shows. */
fun shownFragment(activity: Activity): Fragment? = (activity as FragmentActivity).supportFragmentManager
    .primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/** Waits for row [position] of the shown fragment's list [listId], then taps it as a user does. */
fun tapRow(activity: Activity, position: Int = 0, listId: Int = R.id.list) {
    var row: View? = null
    waitFor {
        row = shownFragment(activity)?.view?.findViewById<RecyclerView>(listId)
            ?.findViewHolderForAdapterPosition(position)?.itemView
        row != null
    }
    row!!.performClick()
}

/** The shown view under [view] whose text is [text], or null. */
fun viewWithText(view: View, text: String): View? = when {
    !view.isShown -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    else -> null
}
