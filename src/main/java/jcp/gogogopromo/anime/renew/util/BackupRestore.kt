/*
 * Builds two activity-result launchers that export and import the app's saved data as one JSON
 * document. The backup launcher lets the user pick a new file. On an IO coroutine it then reads
 * every episode row and every pack row, writes them under "watch_history" and "mylist", and
 * reports the outcome with a toast on the main thread. The restore launcher lets the user pick an
 * existing file, parses those same two arrays and swaps them into the databases. Both launchers
 * use the registry and coroutine scope taken from the handler, and each does nothing when the
 * picker returns no uri.
 */
package jcp.gogogopromo.anime.renew.util

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.toEpisode
import jcp.gogogopromo.anime.renew.data.model.toJsonObject
import jcp.gogogopromo.anime.renew.data.model.toPack
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.StandardCharsets

/**
 * Registers under the key "backup". The String passed to launch() is the suggested name for the
 * new document. A cancelled picker gives a null uri, so nothing is written and no toast appears.
 */
fun getBackupLauncher(
    handler: BackupRestoreHandler,
    context: Context
): ActivityResultLauncher<String> {
    return handler.actResultRegistry.register(
        "backup",
        ActivityResultContracts.CreateDocument()
    ) { uri ->
        if (uri != null) {
            val userDb = UserDatabase.getInstance(context)
            val episodeDb = EpisodeDatabase.getInstance(context)
            val coroutineScope = handler.coroutineScope

            // Queries and the file write run on Dispatchers.IO. Any exception thrown there,
            // whether from a DAO, from building the JSON or from the stream, is caught below and
            // shown as the failure toast.
            coroutineScope.launch(Dispatchers.IO) {
                try {
                    val root = JSONObject()
                    val historyArray = JSONArray()
                    val history = userDb.episode().getAll()
                    for (item in history) {
                        historyArray.put(item.toJsonObject())
                    }
                    root.put("watch_history", historyArray)

                    val packArray = JSONArray()
                    val packs = episodeDb.pack().getAll()
                    for (item in packs) {
                        packArray.put(item.toJsonObject())
                    }
                    root.put("mylist", packArray)

                    // Indents nested JSON by two spaces so the file stays readable. Restore parses
                    // it the same way whatever its whitespace.
                    val jsonString = root.toString(2)
                    val outputStream = context.contentResolver.openOutputStream(uri)
                    outputStream?.use {
                        it.write(jsonString.toByteArray(StandardCharsets.UTF_8))
                        it.flush()
                    }

                    // Toasts must be shown from the main thread, hence the switch back from IO.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, R.string.success, Toast.LENGTH_SHORT).show()
                    }
                } catch (_: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, R.string.failure, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}

fun getRestoreLauncher(
    handler: BackupRestoreHandler,
    context: Context,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
): ActivityResultLauncher<String> {
    return handler.actResultRegistry.register(
        "restore",
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            val userDb = UserDatabase.getInstance(context)
            val episodeDb = EpisodeDatabase.getInstance(context)

            handler.coroutineScope.launch(Dispatchers.IO) {
                try {
                    val inputStream = context.contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        inputStream.use { stream ->
                            val jsonString = stream.bufferedReader().readText()
                            val root = JSONObject(jsonString)

                            // Both arrays are fetched before any table is touched. A file lacking
                            // either key therefore throws JSONException here, leaves the databases
                            // as they were and ends in onFailure.
                            val historyArray = root.getJSONArray("watch_history")
                            val packArray = root.getJSONArray("mylist")

                            // Restore replaces rather than merges: both tables are emptied, then
                            // filled only with the file's entries. Both databases' transactions
                            // wrap the work, so an entry that fails rolls both back untouched.
                            userDb.runInTransaction {
                                episodeDb.runInTransaction {
                                    userDb.episode().deleteAll()
                                    episodeDb.pack().deleteAll()

                                    for (i in 0 until historyArray.length()) {
                                        val item = historyArray.getJSONObject(i)
                                        // The parsed object is both the receiver and the argument
                                        // of toEpisode, and toPack below is called the same way.
                                        val episode = item.toEpisode(item)
                                        userDb.episode().insert(episode)
                                    }

                                    for (i in 0 until packArray.length()) {
                                        val item = packArray.getJSONObject(i)
                                        val pack = item.toPack(item)
                                        episodeDb.pack().insert(pack)
                                    }
                                }
                            }
                        }
                    }

                    // Runs only after both transactions have finished, so the restored rows are
                    // already stored when onSuccess is called.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, R.string.success, Toast.LENGTH_SHORT).show()
                        onSuccess()
                    }
                } catch (_: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, R.string.failure, Toast.LENGTH_SHORT).show()
                        onFailure()
                    }
                }
            }
        }
    }
}
