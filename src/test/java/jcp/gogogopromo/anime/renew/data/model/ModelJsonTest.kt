/*
 * Checks that Pack, Episode, Recent and Link survive their conversions. Nav-args JSON and Bundles
 * round trip exactly, and server JSON read through Moshi fills defaults and rejects a missing id.
 * The backup form written by toJsonObject reads back through toPack and toEpisode. It runs under a
 * plain Application, so the app's own Application class is not created. The StringUtils checks fix
 * how host names are taken from URLs and how URIs without a scheme are completed.
 */
package jcp.gogogopromo.anime.renew.data.model

import android.app.Application
import com.squareup.moshi.JsonDataException
import jcp.gogogopromo.anime.renew.util.StringUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelJsonTest {
    /**
     * Every field is set except web_ja, which is null, so the backup round trip can show it coming
     * back as an empty string.
     */
    private val pack = Pack(7, 70, "Title (Dub)", "タイトル", "http://h/t.png", "http://h/p/7", "http://h/w/7",
        null, "plot", "1,3", "TV Series", 2020, "Ongoing", "Monday", "kw", true, 12, 99L)
    /**
     * The episode carries that pack, so the pack travels nested through the episode's conversions.
     */
    private val episode = Episode(70, "EP 3 (SUB)", "http://h/ep/3", pack, "2020-01-02 03:04:05",
        "2020-01-01 00:00:00", 5L, 6L, 2, 3)

    @Test
    fun navArgsAndBundlesRoundTrip() {
        // Each fromNavArgs reads what toJson writes, and each fromBundle reads what toBundle
        // writes.
        assertEquals(pack, Pack.fromNavArgs(pack.toJson()))
        assertEquals(pack, Pack.fromBundle(pack.toBundle()))
        assertEquals(episode, Episode.fromNavArgs(episode.toJson()))
        assertEquals(episode, Episode.fromBundle(episode.toBundle()))
        // the episode's pack travels under "anime"
        assertEquals(7, JSONObject(episode.toJson()).getJSONObject("anime").getInt("id"))
        val recent = Recent(70, "EP 3 (SUB)", "http://h/ep/3", pack, "a", "b", 2, 3)
        assertEquals(recent, Recent.fromNavArgs(recent.toJson()))
        assertEquals(recent, Recent.fromBundle(recent.toBundle()))
        val link = Link("Host A", "http://h/v/1", "best", 1)
        assertEquals(link, Link.fromNavArgs(link.toJson()))
        assertEquals(link, Link.fromBundle(link.toBundle()))
    }

    @Test
    fun serverJsonTakesDefaultsAndNeedsIds() {
        // With only id, uid and title given, is_mylist defaults to false and both episode_size and
        // last_updated_at default to -1.
        val p = Pack.fromJson("""{"id":1,"uid":2,"title":"T"}""")
        assertEquals(false, p.is_mylist)
        assertEquals(-1, p.episode_size)
        assertEquals(-1L, p.last_updated_at)
        // An episode without an anime key gets a null pack, and a link without recommended_lebel
        // gets a null one.
        assertNull(Episode.fromNavArgs("""{"uid":2,"title":"EP 1","uri":"u","updated_at":"a","created_at":"b"}""").pack)
        assertNull(Link.fromNavArgs("""{"title":"t","url":"u"}""").recommended_lebel)
        // Leaving out id makes Moshi throw JsonDataException instead of filling a default.
        assertTrue(runCatching { Pack.fromJson("""{"uid":2}""") }.exceptionOrNull() is JsonDataException)
    }

    @Test
    fun backupFormRoundTripsAndFillsOptionalKeys() {
        // A null web_ja comes back as "", so it is the only field that differs after the round
        // trip.
        assertEquals(pack.copy(web_ja = ""), JSONObject().toPack(pack.toJsonObject()))
        // the nullable keys toJsonObject drops come back as null, a missing day too (no on-air pack)
        val sparse = pack.copy(title = null, web_ja = "", thumb = null, uri = null, released = null, status = null,
            update_day_of_week = null)
        assertEquals(sparse, JSONObject().toPack(sparse.toJsonObject()))
        assertEquals(episode, JSONObject().toEpisode(episode.toJsonObject()))
        // A hand-written entry without genre or update_day_of_week: the day reads back as null and
        // the genre as "".
        val bare = JSONObject("""{"id":1,"uid":2,"title":"T","thumb":"t","uri":"u","released":2019,
            "status":"Completed","is_mylist":true,"episode_size":3,"last_updated_at":4}""")
        val p = JSONObject().toPack(bare)
        assertNull(p.update_day_of_week)
        assertEquals("", p.genre)
        // An episode without uri or anime reads back with an empty uri and no pack.
        val e = JSONObject().toEpisode(JSONObject("""{"uid":2,"title":"EP 1","updated_at":"a","created_at":"b",
            "watched_at":1,"last_updated_at":2,"indexInResponse_episode":0,"indexInResponse_recent":-1}"""))
        assertEquals("", e.uri)
        assertNull(e.pack)
    }

    @Test
    fun hostAndUriRules() {
        // The bare host is returned with the path and query dropped, while a URL with a space
        // yields the text "null".
        assertEquals("cdn.example", StringUtils.getHostName("https://cdn.example/a/b.m3u8?x=1"))
        assertEquals("null", StringUtils.getHostName("http://bad host/"))
        assertEquals("https://a.example/x", StringUtils.uriStartCheck("//a.example/x"))
        assertEquals("https://a.example/x", StringUtils.uriStartCheck("a.example/x"))
        assertEquals("http://a.example/x", StringUtils.uriStartCheck("http://a.example/x"))
    }
}
