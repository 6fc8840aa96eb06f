package jcp.gogogopromo.anime.renew.util;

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
}
