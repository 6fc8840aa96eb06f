/*
 * Room DAO over the Pack table, which works on two row sets: mylist rows (is_mylist = 1) and
 * on-air rows (update_day_of_week not null). One row can belong to both. Inserts replace by the
 * primary key id, so re-inserting a changed Pack updates it.
 */
package jcp.gogogopromo.anime.renew.data.model

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * 收錄我的最愛動畫的方法
 */
@Dao
interface PackDao {

    /**
     * A conflicting id replaces the whole row; for example, re-inserting a Pack with default
     * is_mylist false removes it from the mylist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pack: Pack)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packs: List<Pack>)

    /**
     * Runs whatever statement the caller builds.
     */
    @RawQuery
    fun insertDataRawFormat(query: SupportSQLiteQuery): Boolean?

    @Query("SELECT * FROM Pack WHERE is_mylist = 1 ORDER BY last_updated_at DESC")
    fun postsByMylist(): DataSource.Factory<Int, Pack>

    /**
     * Returns all on-air rows, newest first.
     */
    @Query("SELECT * FROM Pack WHERE update_day_of_week IS NOT NULL ORDER BY last_updated_at DESC")
    fun postsByOnair(): List<Pack>

    /**
     * Despite its name, returns only mylist rows, in the same order as postsByMylist.
     */
    @Query("SELECT * FROM Pack WHERE is_mylist = 1 ORDER BY last_updated_at DESC")
    fun getAll(): List<Pack>

    /**
     * Returns null when the id is absent or not on the mylist.
     */
    @Query("SELECT * FROM Pack WHERE is_mylist = 1 AND id = :id")
    fun postByMylist(id: Int): Pack?

    /**
     * 取得目前我的最愛數量
     */
    @Query("SELECT count(*) FROM Pack WHERE is_mylist = 1")
    fun getMylistNumber(): Int

    /**
     * Deletes only mylist rows, so on-air rows not on the mylist stay.
     */
    @Query("DELETE FROM Pack WHERE is_mylist = 1 ")
    fun deleteAll()

    /**
     * Also deletes mylist rows that have an update day.
     */
    @Query("DELETE FROM Pack WHERE update_day_of_week IS NOT NULL")
    fun deleteByOnair()

}
