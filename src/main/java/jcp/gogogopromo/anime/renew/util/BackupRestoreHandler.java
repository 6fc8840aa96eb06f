/*
 * An implementer supplies only the two getters and inherits the restore launch. The registry and
 * scope must belong to a host that outlives the picker round trip, because the launchers deliver
 * their results back through them.
 */
package jcp.gogogopromo.anime.renew.util;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

import kotlinx.coroutines.CoroutineScope;

/**
 * What getBackupLauncher and getRestoreLauncher need from their host: the registry that launches
 * the document picker and the scope the file and database work runs in. Java, so that the
 * implementers override the getters as functions while BackupRestore.kt reads them as properties.
 */
public interface BackupRestoreHandler {
  ActivityResultRegistry getActResultRegistry();

  CoroutineScope getCoroutineScope();

  /** Opens the document picker for a backup file; the launcher from getRestoreLauncher reads it. */
  default void startRestore(Context context, ActivityResultLauncher<String> launcher) {
    launcher.launch("*/*");
  }

  /** Restore before KitKat, which has no document picker; the app's minSdk (21) never calls it. */
  default void legacyRestore() {
  }
}
