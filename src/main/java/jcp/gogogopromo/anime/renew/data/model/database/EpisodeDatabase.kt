/*
 * Declares a Room database at schema version 1 over Pack and Episode, with PackConverter for Pack
 * columns. getInstance hands out a single instance per process, opened on episode.db.
 */
package jcp.gogogopromo.anime.renew.data.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.EpisodeDao
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.PackDao

/**
 * episode.db: a pack's episodes and the my-list packs.
 */
@Database(entities = [Pack::class, Episode::class], version = 1, exportSchema = false)
@TypeConverters(PackConverter::class)
abstract class EpisodeDatabase : RoomDatabase() {
    abstract fun pack(): PackDao
    abstract fun episode(): EpisodeDao

    companion object {
        @Volatile
        private var instance: EpisodeDatabase? = null

        /**
         * The volatile read skips the lock once the database exists. The second check inside the
         * lock stops two first callers from each building one, and only the application context is
         * kept.
         */
        fun getInstance(context: Context): EpisodeDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, EpisodeDatabase::class.java, "episode.db")
                    .build().also { instance = it }
            }
    }
}
