/*
 * Runs a full backup and restore through the app's launchers: seeded rows are written to a file by
 * getBackupLauncher, the tables are wiped, and getRestoreLauncher reads the rows back. The system
 * document picker is replaced by a registry that answers every launch with one file URI. The work
 * runs on scopes built on a job that the test owns, so awaitWork can wait for it. Two bad files
 * then check that a failed restore leaves the tables as they were.
 */
package jcp.gogogopromo.anime.renew.util

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.data.model.toJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupRestoreTest {
    /**
     * A SupervisorJob stays active when a child coroutine fails, so the later restores in the same
     * test can still launch on it. Its live children are what awaitWork waits for.
     */
    private val job = SupervisorJob()

    /** Answers every launch with the given document, as the system picker would. */
    private class Picker(private val uri: Uri) : ActivityResultRegistry() {
        // The typed dispatchResult skips the contract's parsing and hands the URI straight to the
        // launcher's callback. The input and options are ignored.
        override fun <I, O> onLaunch(code: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            dispatchResult(code, uri)
        }
    }

    /**
     * Polls for up to 10 s. While the job still has children, it runs what is queued on the main
     * looper (toasts and outcome callbacks) and sleeps 5 ms so the IO threads can progress. A last
     * idle runs whatever the final child posted. On timeout it returns anyway, and the asserts
     * that follow fail.
     */
    private fun awaitWork() {
        val end = System.currentTimeMillis() + 10_000
        while (job.children.any() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun exportWipeImportGivesTheSameRowsAndAFileWithoutMylistChangesNothing() {
        val context = RuntimeEnvironment.getApplication()
        val user = UserDatabase.getInstance(context)
        val eps = EpisodeDatabase.getInstance(context)
        val mylist = Pack(1, 10, "T", "J", "t", "u", "w", "wj", "p", "1", "TV Series", 2020, "Ongoing", "Monday", "k", true, 3, 4)
        val onair = mylist.copy(id = 2, is_mylist = false, last_updated_at = 3)
        val watched = Episode(10, "EP 1", "http://h/ep/1", mylist, "2020-01-02", "2020-01-01", 100, 5, 0, -1)
        // One watched episode goes into the user database and two packs into the episode database;
        // this is the state the round trip must reproduce.
        runBlocking(Dispatchers.IO) { user.episode().insert(watched); eps.pack().insert(listOf(mylist, onair)) }

        // A document on disk; the resolver hands out plain file streams for it (Robolectric's own
        // file path needs java.io opened to reflection on JDK 17).
        val file = File(context.filesDir, "backup.json")
        val uri = Uri.fromFile(file)
        // Each open creates a new stream, and a new FileOutputStream truncates the file. So the
        // restore reads exactly what the backup or a later writeText left there.
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        val picker = Picker(uri)
        val handler = object : BackupRestoreHandler {
            override fun getActResultRegistry() = picker
            // A new scope on the shared job for each call, so every launch becomes a child that
            // awaitWork can see.
            override fun getCoroutineScope() = CoroutineScope(job)
        }
        // The suggested file name; the picker ignores it and answers with the uri.
        getBackupLauncher(handler, context).launch("backup.json")
        awaitWork()
        assertEquals("Success", ShadowToast.getTextOfLatestToast())

        runBlocking(Dispatchers.IO) { user.episode().deleteAll(); eps.pack().deleteAll() }
        var outcome = ""
        val restore = getRestoreLauncher(handler, context, { outcome = "restored" }, { outcome = "failed" })
        restore.launch("*/*")
        awaitWork()
        assertEquals("restored", outcome)
        // A lambda, so each call reads both tables anew.
        val stored = { runBlocking(Dispatchers.IO) { user.episode().getAll() to eps.pack().postsByOnair() } }
        assertEquals(listOf(watched) to listOf(mylist, onair), stored())

        // This file has a watch history but no mylist key. The restore is expected to report
        // failure and leave the rows untouched.
        file.writeText("""{"watch_history":[]}""")
        restore.launch("*/*")
        awaitWork()
        assertEquals("failed", outcome)
        assertEquals("Failure", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(watched) to listOf(mylist, onair), stored())

        // an entry that fails partway (no id) rolls the whole restore back
        file.writeText("""{"watch_history":[],"mylist":[${mylist.toJsonObject()},{"uid":1}]}""")
        // Reset, so a "failed" left over from the last step cannot satisfy the next assert.
        outcome = ""
        restore.launch("*/*")
        awaitWork()
        assertEquals("failed", outcome)
        // The tables still hold their earlier rows, so neither clearing them nor writing the valid
        // first entry survived the failure.
        assertEquals(listOf(watched) to listOf(mylist, onair), stored())
    }
}
