/*
 * Drives the link page of an episode against the local server. Top-level helpers reach the page by
 * taps, read the episode slug and the listed rows, and catch activities started for a result. The
 * tests cover how the first host's links are listed and opened, and what happens as hosts fail.
 * That includes the fallback to another host and its iframe page, the snackbar retry cycle, the
 * caution text and the report dialog that repeated failures bring. Two config-driven dialogs are
 * also checked. Each test stores its config before launching, because the app reads it at start.
 */
package jcp.gogogopromo.anime.renew.ui.link

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.WebOldPlayerActivity
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.launchMain
import jcp.gogogopromo.anime.renew.screenTexts
import jcp.gogogopromo.anime.renew.shownFragment
import jcp.gogogopromo.anime.renew.startLocalServer
import jcp.gogogopromo.anime.renew.storeConfig
import jcp.gogogopromo.anime.renew.tapRow
import jcp.gogogopromo.anime.renew.ui.episode.EpisodeFragment
import jcp.gogogopromo.anime.renew.viewWithText
import jcp.gogogopromo.anime.renew.waitFor
import jcp.gogogopromo.anime.renew.waitTicking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home → the first on-air pack → its first episode row → the link page, as a user taps. */
fun openLinkPage(main: Activity): LinkFragment {
    // The first tap opens the first row on home; the wait makes sure the episode list is on screen
    // before the next tap.
    tapRow(main)
    waitFor { shownFragment(main) is EpisodeFragment }
    // The second tap picks the first episode row, which leads to the link page.
    tapRow(main)
    waitFor { shownFragment(main) is LinkFragment }
    return shownFragment(main) as LinkFragment
}

/**
 * The last path segment of the episode uri; the local server keys its routes by it, as in
 * /mirror2/<slug> and /web/<slug>.
 */
fun LinkFragment.slug() = Episode.fromNavArgs(requireArguments().getString("episode")!!).uri.substringAfterLast('/')

fun LinkFragment.rows(): List<String> = requireView().findViewById<RecyclerView>(R.id.list).let {
    // Both counts must be positive: the adapter can hold items before any row view is attached,
    // and screenTexts reads attached views.
    waitFor { it.adapter!!.itemCount > 0 && it.childCount > 0 }
    screenTexts(it)
}

fun nextForResult(main: Activity): IntentForResult {
    var started: IntentForResult? = null
    // The started intent is kept inside the predicate because nextStartedActivityForResult hands
    // out the next entry of the queue, so a second call would not return the same one.
    waitFor { started = shadowOf(main).nextStartedActivityForResult; started != null }
    return started!!
}

@RunWith(RobolectricTestRunner::class)
class LinkFragmentTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = startLocalServer()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun listsTheFirstHostsLinksAndOpensAChosenOneInTheWebPlayerRecordingTheEpisode() {
        storeConfig(server)
        val main = launchMain()
        val page = openLinkPage(main)
        val slug = page.slug()
        // "Watch on " is cut; the blocked host (level 0) is dropped; the second host is not asked.
        assertEquals(listOf("Local HLS", "Recommended", "Local Web", "Web", "Other Host"), page.rows())
        // No request reached the second host, so it is asked only when the first fails.
        assertEquals(0, server.requestCount("/mirror2/$slug"))

        // The tapped row opens WebOldPlayerActivity for a result, with the host's /web/<slug> page
        // as its url.
        tapRow(main, 1)
        val web = nextForResult(main)
        assertEquals(WebOldPlayerActivity::class.java.name, web.intent.component!!.className)
        assertEquals(server.url("/web/$slug"), web.intent.getStringExtra("url"))
        // A second handle on the app's user.db that allows main-thread queries, so the poll below
        // can read the saved episode directly from the test thread.
        val db = Room.databaseBuilder(main, UserDatabase::class.java, "user.db").allowMainThreadQueries().build()
        waitFor { db.episode().getAll().any { it.uri.endsWith(slug) && it.watched_at!! > 0 } }

        // A video page answering an error status falls back to the web player and closes the progress.
        server.fail("/video", 500)
        tapRow(main, 0)
        assertEquals(server.url("/video/$slug"), nextForResult(main).intent.getStringExtra("url"))
        // The fallback must also have dismissed the progress dialog shown while the video page was
        // fetched.
        assertFalse(page.progressDialog!!.isShowing)
    }

    @Test
    fun triesTheNextHostThenItsIframePageAndRepeatedFailuresBringCautionAndReport() {
        storeConfig(server)
        // Every host fails: the first answers 500 and the second drops the connection, so each
        // attempt ends in the failure snackbar.
        server.fail("/mirror1", 500)
        server.fail("/mirror2", LocalServer.DROP)
        val mail = ComponentName("mail", "mail.Send") // a mail app
        // Gives the shadow package manager an activity for mailto SENDTO, so the report's send
        // intent has an app to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val main = launchMain()
        val page = openLinkPage(main)
        val root = page.requireView()
        val caution = root.findViewById<View>(R.id.caution)
        var action: View? = null
        fun failed() { // waits for the next failure's snackbar (the last one may still be leaving)
            // A Retry view that is a different object from the previous one marks a new snackbar,
            // not the one still leaving.
            waitTicking { viewWithText(root, "Retry").let { it != null && it !== action } }
            assertTrue(viewWithText(root, "Failed to get the video link") != null)
            action = viewWithText(root, "Retry")
        }
        // First failure: no caution text yet.
        failed()
        assertFalse(caution.isShown)
        action!!.performClick()
        // After the second failure the caution is shown, but no dialog has opened yet.
        failed()
        assertTrue(screenTexts(caution).single().startsWith("Links on this page come from the local test server"))
        assertEquals(null, ShadowDialog.getLatestDialog())

        action!!.performClick()
        // The third failure brings up the report dialog.
        failed()
        val report = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(screenTexts(report.window!!.decorView).contains("Report a broken link"))
        // The positive button sends a SENDTO intent whose subject ends with the app's version.
        report.getActionButton(WhichButton.POSITIVE).performClick()
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("Report a broken link: 1.0.0-go", sent.getStringExtra(Intent.EXTRA_SUBJECT))

        // Clearing the failure lets the second host answer, while the first still returns 500.
        server.fail("/mirror2", null)
        action!!.performClick()
        val slug = page.slug()
        // With the first host failing, the last row now reads "This page" in place of "Other
        // Host".
        assertEquals(listOf("Local HLS", "Recommended", "Local Web", "Web", "This page"), page.rows())
        // Four requests reached the first host: the initial load plus one for each of the three
        // Retry taps.
        assertEquals(4, server.requestCount("/mirror1/$slug"))
    }

    /**
     * Edits the stored config so the marketing notice is on, with the given mustTime, and points
     * the migration url at the local server. The tests below use mustTime 604800 to get the
     * marketing dialog and 0 to get the migration dialog.
     */
    private fun marketing(server: LocalServer, mustTime: Int) = storeConfig(server) {
        val app = it.getJSONObject("AndroidStoreRC").getJSONObject("APPgg02")
        app.getJSONObject("marketingInfo").put("flg", true).put("noticeTime", 0).put("mustTime", mustTime)
        app.put("migrationInfo", JSONObject().put("url", server.url("/notice/migrate")))
    }

    @Test
    fun theMarketingDialogOpensItsPageAndStaysUntilClosed() {
        marketing(server, 604800)
        val main = launchMain()
        openLinkPage(main)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(screenTexts(dialog.window!!.decorView).contains("Try our new app"))
        // The positive button opens the notice page but leaves the dialog up; only the negative
        // button closes it.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(server.url("/notice"), shadowOf(main).nextStartedActivity.dataString)
        assertTrue(dialog.isShowing)
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theMigrationDialogCopiesTheRecoveryCodeOpensItsPageAndStartsABackup() {
        marketing(server, 0)
        val main = launchMain()
        openLinkPage(main)
        // The migration dialog is a custom view, so its buttons are found inside getCustomView.
        val view = (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView()
        val code = view.findViewById<Button>(R.id.recovery_code_button)
        assertEquals("Recovery code: LOCAL-2468", code.text.toString())
        // A tap copies the bare code, without its label, to the clipboard and confirms with a
        // toast.
        code.performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("LOCAL-2468", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Recovery code copied", ShadowToast.getTextOfLatestToast())

        view.findViewById<View>(R.id.url_button).performClick()
        assertEquals(server.url("/notice/migrate"), shadowOf(main).nextStartedActivity.dataString)
        // Export starts a create-document picker for a result, with a backup file name made of
        // digits, dashes and underscores.
        view.findViewById<View>(R.id.export_button).performClick()
        val picker = nextForResult(main).intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("gogogo_backup_[0-9-_]+\\.json")))
    }
}
