/*
 * Room DAO over the Episode table. A negative indexInResponse_episode or indexInResponse_recent
 * marks a row as belonging to that list. The getNext queries hand out the next, lower, index. The
 * list reads sort descending, so a newly indexed row lands at the end. Inserts replace rows that
 * share a uri.
 */
package jcp.gogogopromo.anime.renew.data.model

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface EpisodeDao {
    /**
     * Ascending order with LIMIT 0,1 returns the row with the smallest episode index, or null when
     * the table is empty.
     */
    @Query("select * from Episode order by indexInResponse_episode asc LIMIT 0,1")
    fun postByRecent(): Episode?

    @Query(
        "select ifnull(min(ifnull(indexInResponse_episode,${Integer.MAX_VALUE}))-1," +
                "${Integer.MAX_VALUE}) " +
                "from Episode " +
                "where indexInResponse_episode < 0"
    )
    /**
     * Returns the smallest negative index minus one; for example, -1 and -3 give -4. With no
     * negative rows min() is null, so the outer ifnull returns Integer.MAX_VALUE.
     */
    fun getNextIndexInEpisode(uid: Int): Int

    @Query(
        "select ifnull(min(ifnull(indexInResponse_recent,${Integer.MAX_VALUE}))-1," +
                "${Integer.MAX_VALUE}) " +
                "from Episode where indexInResponse_recent < 0"
    )
    /**
     * Same rule as getNextIndexInEpisode, applied to indexInResponse_recent.
     */
    fun getNextIndexInRecent(): Int

    @Query(
        "select * from Episode where indexInResponse_episode < 0 " +
                "order by indexInResponse_episode desc"
    )
    /**
     * Descending order puts -1 first, then -2, and so on.
     */
    fun getAll(): List<Episode>

    @Query("select * from Episode where indexInResponse_recent < 0 order by indexInResponse_recent desc")
    fun getRecent(): List<Episode>

    @Query("select count(*) from Episode where indexInResponse_recent < 0")
    fun getRecentCount(): Int

    @Query("select * from Episode order by uid")
    fun postsByRecent(): DataSource.Factory<Int, Episode>

    /**
     * A uid of 0 matches every row; any other value filters by uid.
     */
    @Query("select * from Episode where 0 = :uid or uid = :uid")
    fun postsByEpisode(uid: Int): DataSource.Factory<Int, Episode>

    @Query("select * from Episode order by uid")
    fun postsByHistory(): DataSource.Factory<Int, Episode>

    /**
     * REPLACE means a row with the same uri is overwritten rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(episodes: List<Episode>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(episode: Episode)

    /**
     * observedEntities lets Room invalidate observers of Episode after this raw query runs.
     */
    @RawQuery (observedEntities = [Episode::class])
    fun insertDataRawFormat(query: SupportSQLiteQuery): Boolean?

    @Query("DELETE FROM Episode")
    fun deleteAll()

    /**
     * uid is not the key, so this can delete several rows.
     */
    @Query("DELETE FROM Episode WHERE uid = :uid")
    fun deleteByEpisode(uid: Int)
}
