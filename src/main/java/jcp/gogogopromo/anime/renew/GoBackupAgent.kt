/*
 * Backs up the GO_PREF shared preferences file through a single helper registered under
 * PREFS_BACKUP_KEY.
 */
package jcp.gogogopromo.anime.renew

import android.app.backup.BackupAgentHelper
import android.app.backup.SharedPreferencesBackupHelper

import jcp.gogogopromo.anime.renew.util.GO_PREF

const val PREFS_BACKUP_KEY = "joker"

class GoBackupAgent : BackupAgentHelper() {

  override fun onCreate() {
    val helper = SharedPreferencesBackupHelper(this, GO_PREF)
    addHelper(PREFS_BACKUP_KEY, helper)
  }

}
