/*
 * Declares a Room database at schema version 1 holding only the Episode table. getInstance keeps a
 * single instance per process, opened on user.db.
 */
package jcp.gogogopromo.anime.renew.data.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.EpisodeDao

/**
 * user.db: the watched episodes (history).
 */
@Database(entities = [Episode::class], version = 1, exportSchema = false)
@TypeConverters(PackConverter::class)
abstract class UserDatabase : RoomDatabase() {
    abstract fun episode(): EpisodeDao

    companion object {
        @Volatile
        private var instance: UserDatabase? = null

        /**
         * The repeated check inside the lock makes racing first callers share one database. Room
         * receives the application context, not the caller's.
         */
        fun getInstance(context: Context): UserDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, UserDatabase::class.java, "user.db")
                    .build().also { instance = it }
            }
    }
}
