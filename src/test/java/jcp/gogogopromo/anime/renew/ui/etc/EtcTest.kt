/*
 * Tests the etc tab: its menu in normal and review modes, the recovery code that leads to a
 * restart, and exporting and importing viewing history and my list. openEtc launches the main
 * activity, switches to the tab and waits for the menu. Clicks are followed by
 * ShadowLooper.idleMainLooper, so the dialogs, toasts and started intents they post can be read
 * right away. exitStatusOf installs a SecurityManager that refuses System.exit, so the restart can
 * be observed without stopping the JVM.
 */
package jcp.gogogopromo.anime.renew.ui.etc

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.Permission
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.SplashActivity
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.launchMain
import jcp.gogogopromo.anime.renew.openTab
import jcp.gogogopromo.anime.renew.resetDatabases
import jcp.gogogopromo.anime.renew.screenTexts
import jcp.gogogopromo.anime.renew.startLocalServer
import jcp.gogogopromo.anime.renew.storeConfig
import jcp.gogogopromo.anime.renew.tabNavController
import jcp.gogogopromo.anime.renew.util.GO_PREF
import jcp.gogogopromo.anime.renew.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h860dp")
class EtcTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() { server = startLocalServer() }

    @After
    fun tearDown() = server.shutdown()

    private fun rows(main: Activity) = main.findViewById<RecyclerView>(R.id.list)

    /**
     * Waits for more than one row, not just the first.
     */
    private fun showEtc(main: Activity) = waitFor { rows(main)?.childCount ?: 0 > 1 }

    private fun openEtc() = launchMain().also { openTab(it, R.id.etc); showEtc(it) }

    private fun tapRow(main: Activity, position: Int) {
        // The row must be attached for a view holder to exist; the !! fails the test if it is not.
        rows(main).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work the click posted, so dialogs and toasts exist when the caller checks for
        // them.
        ShadowLooper.idleMainLooper()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /**
     * Collects every text in the dialog's window: title, message and buttons.
     */
    private fun dialogTexts() = screenTexts(dialog().window!!.decorView)

    /**
     * The default is taken at call time, so the latest dialog is used unless a specific one is
     * passed in.
     */
    private fun tapOk(dialog: MaterialDialog = dialog()) {
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun versionRowAndMenuInNormalMode() {
        storeConfig(server)
        val main = openEtc()
        // Row 0 is the version name with the version code in parentheses; the menu entries follow.
        assertEquals(listOf("1.0.0(1)-go", "My list", "Viewing history", "Notice blog", "Report a bug", "Open-source licences"),
            screenTexts(rows(main)))
        tapRow(main, 1)
        assertEquals(R.id.mylistFragment, tabNavController(main).currentDestination?.id)
        assertEquals("My list", (main as AppCompatActivity).supportActionBar?.title)
        // Back returns to the etc list; showEtc waits until it is laid out again.
        main.onBackPressed()
        showEtc(main)
        tapRow(main, 2)
        assertEquals(R.id.historyFragment, tabNavController(main).currentDestination?.id)
        main.onBackPressed()
        showEtc(main)

        tapRow(main, 3)
        // The blog row starts an ACTION_VIEW intent with the blog address.
        val blog = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://blog.example.com/", blog.action to blog.dataString)
        tapRow(main, 4)
        // Nothing resolves mailto yet, so a toast appears instead of the dialog.
        assertEquals("No mail app found", ShadowToast.getTextOfLatestToast())
        // Registers a handler for ACTION_SENDTO mailto, so the next tap finds one and shows the
        // report dialog.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" } })
        tapRow(main, 4)
        assertEquals(listOf("Report a bug", "Describe the bug in the mail, please.", "Open mail app"), dialogTexts())
        tapOk()
        // OK sends a mailto intent whose subject carries the version name without the version
        // code.
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(listOf("bugs@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Report a bug: 1.0.0-go", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        tapRow(main, 5)
        assertEquals(listOf("Open-source licences", main.getString(R.string.open_source_license_content)), dialogTexts())
    }

    /** Runs [action] with System.exit refused; returns the exit status it asked for. */
    private fun exitStatusOf(action: () -> Unit): Int? {
        // Set from inside checkExit and read once the action returns.
        var status: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            // A no-op, so nothing else is refused while this manager is installed.
            override fun checkPermission(perm: Permission) {}
            // Records the code and throws, so System.exit never ends the JVM.
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit refused") }
        })
        // finally removes the manager even if the action throws something other than
        // SecurityException.
        try { action() } catch (_: SecurityException) {} finally { System.setSecurityManager(null) }
        return status
    }

    @Test
    fun reviewModeMenuAndRecoveryCodeThenReboot() {
        storeConfig(server, mapOf("review" to true))
        val main = openEtc()
        // In review mode, history and the blog are gone and "Enter recovery code" is row 4.
        assertEquals(listOf("1.0.0(1)-go", "My list", "Report a bug", "Open-source licences", "Enter recovery code"),
            screenTexts(rows(main)))
        assertEquals("Export / import my list", main.findViewById<TextView>(R.id.buttons_title).text)
        val prefs = main.getSharedPreferences(GO_PREF, Context.MODE_PRIVATE)
        tapRow(main, 4)
        // A wrong code shows Failure and leaves RECOVERY_CODE_ENTER false.
        dialog().getInputField().setText("LOCAL-0000")
        tapOk()
        assertEquals("Failure", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("RECOVERY_CODE_ENTER", false))

        tapRow(main, 4)
        dialog().getInputField().setText("LOCAL-2468")
        tapOk()
        // The accepted code stores RECOVERY_CODE_ENTER as true before the success dialog shows.
        assertTrue(prefs.getBoolean("RECOVERY_CODE_ENTER", false))
        // Kept so that tapOk acts on this dialog inside exitStatusOf.
        val reboot = dialog()
        assertEquals(listOf("Success", "Initial setup is complete. The app restarts.", "OK"), dialogTexts())
        assertFalse(shadowOf(reboot).isCancelable)
        // The exit call throws here, so SplashActivity is asserted below as started, which means
        // the start ran before exit.
        assertEquals(0, exitStatusOf { tapOk(reboot) })
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(ComponentName(main, SplashActivity::class.java), restart.component)
        // Both flags are set, so the splash starts in a new task and the old one is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }

    private fun pack(id: Int, title: String) =
        Pack(id, 1000 + id, title, "", "t$id", "u$id", "", "", "", "1", "TV Series", 2021, "Ongoing", "", "", true, -1, id.toLong())

    private fun episode(pack: Pack, title: String, watchedAt: Long) =
        Episode(pack.uid, title, "${pack.uri}-$title", pack, "2024-01-02", "2024-01-02", watchedAt)

    @Test
    fun exportWritesTheFileAndImportReplacesHistoryAndMylist() {
        // Starts with empty databases, so the export button shows "Export (No data)" and is
        // disabled.
        resetDatabases()
        storeConfig(server)
        val main = openEtc()
        val exportButton = { main.findViewById<Button>(R.id.export_button) }
        waitFor { exportButton().text == "Export (No data)" }
        assertFalse(exportButton().isEnabled)

        val user = UserDatabase.getInstance(main).episode()
        val mylist = EpisodeDatabase.getInstance(main).pack()
        val harbor = pack(1, "Harbor Lights")
        val watched = episode(harbor, "EP 001", 100)
        runBlocking(Dispatchers.IO) { user.insert(watched); mylist.insert(harbor) }
        // Leaving the tab and coming back rebuilds it, so it re-reads the data just inserted.
        openTab(main, R.id.home)
        openTab(main, R.id.etc)
        waitFor { exportButton()?.isEnabled == true }
        assertEquals("Export", exportButton().text)

        val file = File(main.filesDir, "backup.json")
        val uri = Uri.fromFile(file)
        // Both streams map the picked uri to one real file, so the import reads back exactly what
        // the export wrote.
        shadowOf(main.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(main.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        // Takes the activity started for a result, checks its action, clears old toasts, returns
        // RESULT_OK with the uri, then waits for the new toast and returns its text.
        val answerPicker = { action: String ->
            val picker = shadowOf(main).nextStartedActivityForResult
            assertEquals(action, picker.intent.action)
            ShadowToast.reset()
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            ShadowToast.getTextOfLatestToast()
        }
        exportButton().performClick()
        assertEquals("Success", answerPicker(Intent.ACTION_CREATE_DOCUMENT))
        // The exported JSON holds a watch_history array and a mylist array.
        val json = JSONObject(file.readText())
        assertEquals("EP 001", json.getJSONArray("watch_history").getJSONObject(0).getString("title"))
        assertEquals("Harbor Lights", json.getJSONArray("mylist").getJSONObject(0).getString("title"))

        val clockwork = pack(2, "Clockwork Meadow")
        // Extra rows are added after the export; the import must replace them, leaving only the
        // exported ones.
        runBlocking(Dispatchers.IO) { user.insert(episode(clockwork, "EP 002", 200)); mylist.insert(clockwork) }
        val stored = { runBlocking(Dispatchers.IO) { user.getAll() to mylist.getAll() } }
        main.findViewById<Button>(R.id.import_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Import", "Select the file that you backed up.", "OK"), dialogTexts())
        tapOk()
        assertEquals("Success", answerPicker(Intent.ACTION_GET_CONTENT))
        assertEquals(listOf(watched) to listOf(harbor), stored())
        // Row 2 is viewing history, which must now show only the imported pack and episode.
        tapRow(main, 2)
        waitFor { rows(main)?.childCount == 1 }
        assertEquals(listOf("Harbor Lights", "EP 001"), screenTexts(rows(main)))
        main.onBackPressed()
        showEtc(main)

        // The file now has an empty mylist and no watch_history; the import reports Failure and
        // leaves the stored data unchanged.
        file.writeText("""{"mylist":[]}""")
        main.findViewById<Button>(R.id.import_button).performClick()
        ShadowLooper.idleMainLooper()
        tapOk()
        assertEquals("Failure", answerPicker(Intent.ACTION_GET_CONTENT))
        assertEquals(listOf(watched) to listOf(harbor), stored())
    }
}
