/*
 * Walks the chain of welcome dialogs that MainActivity shows when the review and welcome_dialog
 * flags are stored as on. The tests read the latest MaterialDialog through Robolectric's dialog
 * shadow, press its buttons, and check the title text, the RECOVERY_CODE_ENTER pref, toasts and
 * the activities started. One path enters the accepted code and restarts the app. The other fails
 * or skips the code, imports a backup file through the shadow content resolver and checks that its
 * pack lands in EpisodeDatabase.
 */
package jcp.gogogopromo.anime.renew

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.io.FileInputStream
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.model.toJsonObject
import jcp.gogogopromo.anime.renew.util.GO_PREF
import jcp.gogogopromo.anime.renew.util.RECOVERY_CODE_ENTER
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The welcome flow of review mode: recovery code, skip, import, reboot. */
@RunWith(RobolectricTestRunner::class)
class WelcomeFlowTest {
    private lateinit var server: LocalServer
    /**
     * The prefs are read on each access, so assertions see the current test application's
     * committed values.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(GO_PREF, 0)

    @Before
    fun setUp() {
        server = startLocalServer()
        // With both flags on, launchMain opens the welcome dialog at once.
        storeConfig(server, mapOf("review" to true, "welcome_dialog" to true))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    /**
     * The first shown text in the dialog's window is taken as its title.
     */
    private fun title() = screenTexts(dialog().window!!.decorView).firstOrNull()
    private fun press(button: WhichButton) = dialog().getActionButton(button).performClick()
    /**
     * Counts the bottom-navigation items: 3 in review mode and 4 after leaving it.
     */
    private fun tabs(main: Activity) = main.findViewById<BottomNavigationView>(R.id.bottom_nav).menu.size()

    @Test
    fun theRightCodeRebootsOutOfReviewMode() {
        val main = launchMain()
        assertEquals(3, tabs(main))
        assertEquals("Welcome", title())
        // This is the code the app accepts, so afterwards the pref is set and the title turns to
        // Success.
        dialog().getInputField().setText("LOCAL-2468")
        press(WhichButton.POSITIVE)
        assertTrue(prefs.getBoolean(RECOVERY_CODE_ENTER, false))
        assertEquals("Success", title())

        // OK restarts the launcher and ends the process; the test keeps its JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { press(WhichButton.POSITIVE) }
        } finally {
            // It is removed in finally so that later tests are not left unable to exit.
            System.setSecurityManager(null)
        }
        // The restart was started before the exit, so it was recorded even though the press threw.
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // A fresh MainActivity must show 4 tabs and no new dialog, so the shown-dialog count stays
        // unchanged.
        val dialogs = ShadowDialog.getShownDialogs().size
        assertEquals(4, tabs(launchMain()))
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aWrongCodeOrSkipAsksForMylistDataAndImportRestoresItThenReboots() {
        launchMain()
        // A wrong code gives a Failure toast and moves on to the my-list question, leaving the
        // pref unset.
        dialog().getInputField().setText("WRONG")
        press(WhichButton.POSITIVE)
        assertEquals("Failure", ShadowToast.getTextOfLatestToast())
        assertEquals("Do you have data on my list?", title())
        assertFalse(prefs.getBoolean(RECOVERY_CODE_ENTER, false))

        // The pref is still false, so a second launch shows the welcome dialog again, and NEGATIVE
        // skips it to the same question.
        val main2 = launchMain()
        press(WhichButton.NEGATIVE)
        assertEquals("Do you have data on my list?", title())

        val pack = Pack(1, 10, "T", "J", "t", "u", "w", "wj", "p", "1", "TV Series", 2020, "Ongoing", "Monday", "k", true, 3, 4)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "backup.json")
        // The backup holds an empty watch_history and a mylist of one pack in its toJsonObject
        // form.
        file.writeText(JSONObject().put("watch_history", JSONArray()).put("mylist", JSONArray().put(pack.toJsonObject())).toString())
        val uri = Uri.fromFile(file)
        // Opening this uri through the content resolver now reads the backup file.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        // The Room singletons are dropped so that the import writes to a database built for this
        // test's application.
        resetDatabases()

        // POSITIVE on the question leads to Import, and POSITIVE there starts an
        // ACTION_GET_CONTENT picker for a result.
        press(WhichButton.POSITIVE)
        assertEquals("Import", title())
        press(WhichButton.POSITIVE)
        val picker = shadowOf(main2).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Delivering the OK result with the backup uri starts the import, and the wait lasts until
        // the Success dialog shows.
        shadowOf(main2).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { title() == "Success" }
        // The pack read back must equal the one written; it is read on the IO dispatcher, off the
        // main thread.
        assertEquals(listOf(pack), runBlocking(Dispatchers.IO) { EpisodeDatabase.getInstance(main2).pack().getAll() })
        // as after the Etc tab's restore, the app comes back out of review mode
        assertTrue(prefs.getBoolean(RECOVERY_CODE_ENTER, false))
    }
}
