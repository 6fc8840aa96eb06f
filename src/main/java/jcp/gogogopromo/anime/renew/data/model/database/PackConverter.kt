package jcp.gogogopromo.anime.renew.data.model.database

import androidx.room.TypeConverter
import jcp.gogogopromo.anime.renew.data.model.Pack

/**
 * Stores an episode's pack as its Moshi JSON. The names read the other way round from what the
 * functions do (toPack writes the JSON, fromPack reads it); the generated DAOs call these names.
 * A null pack and a NULL column map to each other.
 */
class PackConverter {
    @TypeConverter
    fun toPack(pack: Pack?): String? = pack?.let { Pack.toJson(it) }

    @TypeConverter
    fun fromPack(value: String?): Pack? = value?.let { Pack.fromJson(it) }
}
