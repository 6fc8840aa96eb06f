/*
 * Exercises the Room DAOs of EpisodeDatabase, CacheDatabase and UserDatabase on fresh in-memory
 * databases that allow main-thread queries, so each test starts empty and reads results inline.
 * Paged queries are read by creating their DataSource and loading the first 100 rows directly. The
 * pack and ep builders vary only the fields the queries filter or sort on. For packs these are the
 * id, my-list flag, day and last update. For episodes they are the uid, title, timestamps, watch
 * values, indexes and pack.
 */
package jcp.gogogopromo.anime.renew.data.model.database

import android.app.Application
import androidx.paging.DataSource
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetDataSource
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabasesTest {
    private fun <T : RoomDatabase> db(kind: Class<T>) =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), kind).allowMainThreadQueries().build()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> DataSource.Factory<Int, T>.rows() = (create() as LimitOffsetDataSource<T>).loadRange(0, 100)

    /**
     * The uid is id * 10, so pack 2 has uid 20; the last two values are episode_size -1 and
     * last_updated_at at.
     */
    private fun pack(id: Int, mylist: Boolean, day: String?, at: Long) = Pack(id, id * 10, "P$id", "J$id", "t", "u$id",
        "w", "wj", "plot", "1", "TV Series", 2020, "Ongoing", day, "k", mylist, -1, at)

    private fun ep(uid: Int, title: String, created: String = "2020", watched: Long = 0L, last: Long = 0L,
                   index: Int = -1, recent: Int = -1, pack: Pack? = null) =
        Episode(uid, title, "http://h/$uid/$title", pack, created, created, watched, last, index, recent)

    @Test
    fun packEpisodesListAllInTitleOrderAndNumberOn() {
        val dao = db(EpisodeDatabase::class.java).episode()
        // The rows are inserted out of order, and uid 80 belongs to another pack whose row must
        // stay out of 70's list.
        dao.insert(listOf(ep(70, "EP 2", index = 1), ep(70, "EP 3", index = 2), ep(70, "EP 1", index = 0), ep(80, "EP 1")))
        dao.insert(ep(70, "EP 2", index = 1)) // the same episode again stays one row
        // Listed by title, not by insertion order.
        assertEquals(listOf("EP 1", "EP 2", "EP 3"), dao.postsByEpisode(70).rows().map { it.title })
        // The next index is one past the highest stored: indexes 0 to 2 give 3, and a pack with no
        // rows gives 0.
        assertEquals(3, dao.getNextIndexInEpisode(70))
        assertEquals(0, dao.getNextIndexInEpisode(90))
        dao.deleteByEpisode(70)
        assertEquals(emptyList<Episode>(), dao.postsByEpisode(70).rows())
        // Deleting by uid 70 leaves pack 80's episode in place.
        assertEquals(1, dao.postsByEpisode(80).rows().size)
    }

    @Test
    fun recentAndOnairCache() {
        val db = db(CacheDatabase::class.java)
        val dao = db.episode()
        // An empty cache gives a next recent index of 0 and no latest episode.
        assertEquals(0, dao.getNextIndexInRecent())
        assertNull(dao.postByRecent())
        dao.insert(listOf(ep(1, "a", "2020-01-01", last = 5, recent = 0), ep(1, "b", "2020-01-03", last = 9, recent = 1),
            ep(2, "c", "2020-01-02", last = 7, recent = 2)))
        assertEquals(3, dao.getNextIndexInRecent())
        assertEquals("b", dao.postByRecent()!!.title)
        // b, c, a follows both the descending created dates and the descending last values, not
        // the recent indexes 0 to 2.
        assertEquals(listOf("b", "c", "a"), dao.postsByRecent().rows().map { it.title })
        dao.deleteAll()
        assertEquals(0, dao.postsByRecent().rows().size)

        db.pack().insert(listOf(pack(1, false, "Monday", 5), pack(2, false, null, 9), pack(3, false, "Friday", 8)))
        // Only packs with a day are on air, newest first, so 3 (at 8) comes before 1 (at 5) and
        // the dayless pack 2 is left out.
        assertEquals(listOf(3, 1), db.pack().postsByOnair().map { it.id })
    }

    @Test
    fun mylistNewestFirstAndUnknownIdIsNull() {
        val dao = db(EpisodeDatabase::class.java).pack()
        val newest = pack(2, true, null, 9)
        dao.insert(listOf(pack(1, true, null, 5), newest, pack(3, false, "Monday", 8)))
        // Only my-list packs are listed, newest first: 2 (at 9) before 1 (at 5).
        assertEquals(listOf(2, 1), dao.postsByMylist().rows().map { it.id })
        // getAll also returns only the my-list packs, in the same order.
        assertEquals(listOf(newest, pack(1, true, null, 5)), dao.getAll())
        assertEquals(2, dao.getMylistNumber())
        assertEquals(newest, dao.postByMylist(2))
        // null both for a pack that is off the list and for an unknown id.
        assertNull(dao.postByMylist(3))
        assertNull(dao.postByMylist(99))
        dao.deleteAll()
        assertEquals(0, dao.getMylistNumber())
        // After deleteAll the on-air pack 3, which was not on the list, still remains.
        assertEquals(listOf(3), dao.postsByOnair().map { it.id })
    }

    @Test
    fun historyListsWatchedEpisodesNewestFirst() {
        val dao = db(UserDatabase::class.java).episode()
        val p = pack(1, false, "Monday", 1)
        dao.insert(ep(10, "EP 1", watched = 100, pack = p))
        dao.insert(ep(10, "EP 2", watched = 300))
        dao.insert(ep(10, "EP 3"))
        val history = dao.postsByHistory().rows()
        // EP 3, with watched 0, is left out, and EP 2 (300) comes before EP 1 (100).
        assertEquals(listOf("EP 2", "EP 1"), history.map { it.title })
        // Each row keeps the pack it was stored with, which is null for EP 2.
        assertEquals(listOf(null, p), history.map { it.pack })
        assertEquals(3, dao.getAll().size)
    }
}
