/*
 * Room applies these to every Pack-typed entity column, such as the nullable TEXT pack column of
 * episodes, so rows store this JSON format.
 */
package jcp.gogogopromo.anime.renew.data.model.database

import androidx.room.TypeConverter
import jcp.gogogopromo.anime.renew.data.model.Pack

/**
 * Stores an episode's pack as its Moshi JSON: fromPack writes the JSON, toPack reads it back.
 * A null pack and a NULL column map to each other.
 */
class PackConverter {
    @TypeConverter
    fun fromPack(pack: Pack?): String? = pack?.let { Pack.toJson(it) }

    @TypeConverter
    fun toPack(value: String?): Pack? = value?.let { Pack.fromJson(it) }
}
