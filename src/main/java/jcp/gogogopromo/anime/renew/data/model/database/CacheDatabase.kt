/*
 * Declares a Room database at schema version 1 over the Pack and Episode entities. PackConverter
 * handles Pack-typed columns, and callers reach the data through the pack() and episode() DAOs.
 */
package jcp.gogogopromo.anime.renew.data.model.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.EpisodeDao
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.PackDao

/**
 * cache.db: the on-air packs and the recent episodes.
 */
@Database(entities = [Pack::class, Episode::class], version = 1, exportSchema = false)
@TypeConverters(PackConverter::class)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun pack(): PackDao
    abstract fun episode(): EpisodeDao
}
