// Stand-in for the RoomBackup library's RoomBackup (not served); the app only constructs it.
package de.raphaelebner.roomdatabasebackup.core;

import android.content.Context;

public class RoomBackup {
  public RoomBackup(Context context) {
  }
}
