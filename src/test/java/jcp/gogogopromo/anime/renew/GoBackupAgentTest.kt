/*
 * Checks that the manifest's backup agent backs up the GO_PREF preferences file. It does so by
 * shadowing the framework's native file writer, so the test sees file contents instead of a binary
 * backup stream. The flow is: write a key with commit, run the agent's onBackup, then read what
 * the shadow recorded.
 */
package jcp.gogogopromo.anime.renew

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileDescriptor
import jcp.gogogopromo.anime.renew.util.GO_PREF
import jcp.gogogopromo.anime.renew.util.RECOVERY_CODE_ENTER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.BackupDataOutputFactory

/** Android backup of the prefs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GoBackupAgentTest.FileBackup::class])
class GoBackupAgentTest {
    /** The framework's native file writer: records each backed-up file's content by its key. */
    @Implements(className = "android.app.backup.FileBackupHelperBase", isInAndroidSdk = false)
    class FileBackup {
        companion object {
            /**
             * In the companion object so the test can read what the shadow recorded; there is one
             * entry per backed-up file.
             */
            val backedUp = mutableMapOf<String, String>()

            @Implementation
            @JvmStatic
            fun performBackup_native(old: FileDescriptor?, data: Long, new: FileDescriptor, files: Array<String>, keys: Array<String>): Int {
                // keys and files are parallel arrays, and zip pairs them by position. Each file is
                // read at backup time, so it holds whatever was last committed.
                keys.zip(files).forEach { (key, file) -> backedUp[key] = File(file).readText() }
                // data is never written, so nothing reaches a real backup stream.
                return 0
            }
        }
    }

    @Test
    fun theDeclaredAgentBacksUpTheGoPrefFile() {
        val app = RuntimeEnvironment.getApplication()
        // The agent must be the one the manifest declares, not just a class that can be built.
        assertEquals(GoBackupAgent::class.java.name, app.applicationInfo.backupAgentName)
        // commit, not apply, so the file on disk already contains the key when the agent reads it.
        app.getSharedPreferences(GO_PREF, 0).edit().putBoolean(RECOVERY_CODE_ENTER, true).commit()

        // Built and created through Robolectric, so the agent's helpers are registered before
        // onBackup.
        val agent = Robolectric.buildBackupAgent(GoBackupAgent::class.java).create().get()
        // (left open: closing it needs java.io opened to reflection on JDK 17)
        val state = ParcelFileDescriptor.open(File(app.cacheDir, "state"), ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE)
        // A null old state, as for a first backup.
        agent.onBackup(null, BackupDataOutputFactory.newInstance(), state)
        // Exactly one key: the agent backs up GO_PREF and nothing else, under the prefs file's own
        // name.
        assertEquals(setOf(GO_PREF), FileBackup.backedUp.keys)
        // Prefs files store key names as text, so the committed key appears in the content.
        assertTrue(FileBackup.backedUp.getValue(GO_PREF).contains(RECOVERY_CODE_ENTER))
    }
}
