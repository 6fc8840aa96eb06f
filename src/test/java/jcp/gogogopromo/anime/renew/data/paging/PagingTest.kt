/*
 * Runs the app's page-keyed data sources and boundary callbacks against a LocalServer, through a
 * GoApi built with the generated Dagger factories. Each source and callback gets an executor that
 * runs its work inline. Results and network states posted to the main looper are pumped by next
 * and await, which idle the looper between 10 ms sleeps. The tests check page sizes and keys, that
 * no item repeats, how many requests reach each path and where paging stops. They also check that
 * failures report FAILED and that a retry resends the same request.
 */
package jcp.gogogopromo.anime.renew.data.paging

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import dagger.internal.SingleCheck
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.GoApi.GoData
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.data.network.Status
import jcp.gogogopromo.anime.renew.injection.module.`NetworkModule_ProvideGoApi$app_releaseFactory`
import jcp.gogogopromo.anime.renew.injection.module.`NetworkModule_ProvideRetrofitInterface$app_releaseFactory`
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The paging sources and boundary callbacks against the local server, through the app's GoApi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingTest {
    private lateinit var server: LocalServer
    private lateinit var api: GoApi
    /**
     * Runs each task at once on the caller's thread, so nothing waits in a pool.
     */
    private val sync = Executor { it.run() }

    @Before
    fun setUp() {
        server = LocalServer.start()
        // The property must be set before the Retrofit factory below runs.
        System.setProperty("go.baseUrl", server.url("/"))
        // built the way DaggerViewModelInjector builds it
        api = `NetworkModule_ProvideGoApi$app_releaseFactory`.create(
            SingleCheck.provider(`NetworkModule_ProvideRetrofitInterface$app_releaseFactory`.create())).get()
    }

    @After
    fun tearDown() {
        // Cleared so that the base URL does not leak into other test classes.
        System.clearProperty("go.baseUrl")
        server.shutdown()
    }

    @Test
    fun sourcesPageToTheLastPartialPageAndStop() {
        // totals are the matches in stubs/data
        pages(PageKeyedGenreDataSource(api, "1", false, sync), "/genre", 6)
        // With true, the upcoming source asks the /ja path, as the recent callback does below.
        pages(PageKeyedReleasedDataSource(api, "2023", false, sync), "/released", 5)
        pages(PageKeyedUpcDataSource(api, "Fall2025", true, sync), "/ja/upcoming", 3)
        pages(PageKeyedSearchDataSource(api, "MOON", false, sync), "/search", 3)
        // the Observable endpoint (RxJava call adapter): the on-air packs
        assertEquals(9, api.onair.blockingFirst().packs.size)
    }

    /**
     * A first page of 1, the next of 1, a last page that fills total - 2 of total - 1, then the end;
     * the later pages keep the first page's order, so each item comes once.
     */
    private fun pages(source: PageKeyedDataSource<Int, Pack>, path: String, total: Int) {
        // Keys follow the item offsets. For the genre source (total 6), the pages have sizes 1, 1
        // and 4 and the next keys are 1, 2 and 6.
        val loaded = listOf(initial(source, 1), after(source, 1, 1)!!, after(source, 2, total - 1)!!)
        assertEquals(listOf(1 to 1, 1 to 2, total - 2 to total), loaded.map { it.first.size to it.second })
        // The distinct ids match total, so no item repeats across the three pages.
        assertEquals(total, loaded.flatMap { it.first }.distinctBy { it.id }.size)
        // The last request asked from offset 2, the key it was given.
        assertEquals("2", server.lastRequest(path)!!.requestUrl!!.queryParameter("offset"))
        // Nothing arrives within 300 ms after key total, and the count below shows no request was
        // sent for it.
        assertNull(after(source, total, 1, 300))
        // The path serves as the failure message, naming which source sent the wrong number of
        // requests.
        assertEquals(path, 3, server.requestCount(path))
    }

    @Test
    fun episodeCallbackPagesOnePacksEpisodesByTitleUntilItsSize() {
        val pages = LinkedBlockingQueue<GoData<Episode>>()
        // Pages the episodes of uid 1001, 60 at a time, and the handler puts each page on the
        // queue.
        val callback = EpisodeBoundaryCallback(1001, api, { _, data -> pages.add(data!!) }, sync, 60, -1)
        callback.onZeroItemsLoaded()
        val first = next(pages, callback.networkState)
        // size is the total of 150 episodes, while only 60 come per page.
        assertEquals(150, first.size)
        assertEquals((1..60).map { "EP %03d".format(it) }, first.episodes!!.map { it.title })
        assertTrue(first.episodes!!.all { it.uid == 1001 })
        // the next page starts just past the end row's index (stored from 0)
        callback.onItemAtEndLoaded(episode(59, null))
        // End row 59 leads to index 60, so the next page runs from EP 061 to EP 120.
        assertEquals((61..120).map { "EP %03d".format(it) }, next(pages, callback.networkState).episodes!!.map { it.title })
        callback.onItemAtEndLoaded(episode(119, null))
        // The third page holds the remaining 150 - 120 = 30 episodes.
        assertEquals(30, next(pages, callback.networkState).episodes!!.size)
        // the pack's episode_size (set from size) ends it
        callback.onItemAtEndLoaded(episode(150, pack(first.size)))
        // Once episode_size 150 is reached, no request goes out: the queue stays empty and the
        // server saw only 3.
        assertNull(pages.next(300))
        assertEquals(3, server.requestCount("/episodes"))
    }

    @Test
    fun recentCallbackPagesAllEpisodesNewestFirstWithTheirPacks() {
        val pages = LinkedBlockingQueue<GoData<Episode>>()
        // Pages recent episodes from the non-/ja path, 60 per page, handing each page to the
        // queue.
        val callback = RecentBoundaryCallback(api, false, { pages.add(it!!) }, sync, 60)
        callback.onZeroItemsLoaded()
        val first = next(pages, callback.networkState).episodes!!
        // The page arrives newest first by updated_at, and each episode carries a pack with a
        // title.
        assertEquals(first.sortedByDescending { it.updated_at }, first)
        assertTrue(first.all { it.pack?.title != null })
        callback.onItemAtEndLoaded(episode(59, null))
        assertTrue(next(pages, callback.networkState).episodes!!.none { it in first })
        callback.onItemAtEndLoaded(episode(119, null))
        // The server holds 164 recent episodes, so after rows 0 to 119 the last page has 44.
        assertEquals(164 - 120, next(pages, callback.networkState).episodes!!.size)
        // no end check here: past the end the server answers an empty page
        callback.onItemAtEndLoaded(episode(164, null))
        // Past the end, size stays 164 and the list is empty; pages.next() here skips the LOADED
        // wait.
        assertEquals(164 to 0, pages.next()!!.let { it.size to it.episodes!!.size })
    }

    @Test
    fun errorsGiveAnErrorStateAndRetryRepeatsTheRequest() {
        val source = PageKeyedGenreDataSource(api, "1", false, sync)
        // Every /genre request answers 500 until this is cleared.
        server.fail("/genre", 500)
        val loaded = LinkedBlockingQueue<Pair<List<Pack>, Int?>>()
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(2, false), initialCallback(loaded))
        // The error message carries the HTTP status.
        assertEquals(NetworkState.error("error code: 500"), await { source.networkState.value?.takeIf { it.status == Status.FAILED } })
        // The failed path is kept to check that the retry asks for the same page.
        val failed = server.lastRequest("/genre")!!.path
        server.fail("/genre", null)
        // The retry resends the stored initial load of size 2, which now succeeds.
        source.retryAllFailed()
        assertEquals(2, loaded.next()!!.first.size)
        assertEquals(failed, server.lastRequest("/genre")!!.path)
        await { source.networkState.value?.takeIf { it == NetworkState.LOADED } }

        // a boundary callback fails on an error status, handing nothing on, and on a transport error
        val failing = RecentBoundaryCallback(api, false, { throw AssertionError("handed on: $it") }, sync, 60)
        server.fail("/recent", 500)
        failing.onZeroItemsLoaded()
        assertEquals(Status.FAILED, await { failing.networkState.value?.takeIf { it.status == Status.FAILED } }.status)
        server.fail("/recent", null)
        val pages = LinkedBlockingQueue<GoData<Episode>>()
        val callback = RecentBoundaryCallback(api, true, { pages.add(it!!) }, sync, 60)
        // The connection is dropped instead of answered, so the failure is a transport error with
        // no status.
        server.fail("/ja/recent", LocalServer.DROP)
        callback.onZeroItemsLoaded()
        assertEquals(Status.FAILED, await { callback.networkState.value?.takeIf { it.status == Status.FAILED } }.status)
        val dropped = server.lastRequest("/ja/recent")!!.path
        server.fail("/ja/recent", null)
        // true means the helper held a failed request and reran it.
        assertTrue(callback.helper.retryAllFailed())
        assertEquals(60, next(pages, callback.networkState).episodes!!.size)
        assertEquals(dropped, server.lastRequest("/ja/recent")!!.path)
    }

    /**
     * Loads the first page of size and waits for its data and next key.
     */
    private fun initial(source: PageKeyedDataSource<Int, Pack>, size: Int): Pair<List<Pack>, Int?> {
        val result = LinkedBlockingQueue<Pair<List<Pack>, Int?>>()
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(size, false), initialCallback(result))
        return result.next()!!
    }

    /**
     * Only the three-argument onResult is expected, and the positioned form fails the test if a
     * source calls it.
     */
    private fun initialCallback(result: LinkedBlockingQueue<Pair<List<Pack>, Int?>>) =
        object : PageKeyedDataSource.LoadInitialCallback<Int, Pack>() {
            override fun onResult(data: List<Pack>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) =
                throw AssertionError("not used")

            override fun onResult(data: List<Pack>, previousPageKey: Int?, nextPageKey: Int?) {
                result.add(data to nextPageKey)
            }
        }

    /**
     * Returns the data and adjacent key, or null when nothing arrives within wait ms.
     */
    private fun after(source: PageKeyedDataSource<Int, Pack>, key: Int, size: Int, wait: Long = 5000): Pair<List<Pack>, Int?>? {
        val result = LinkedBlockingQueue<Pair<List<Pack>, Int?>>()
        source.loadAfter(PageKeyedDataSource.LoadParams(key, size), object : PageKeyedDataSource.LoadCallback<Int, Pack>() {
            override fun onResult(data: List<Pack>, adjacentPageKey: Int?) {
                result.add(data to adjacentPageKey)
            }
        })
        return result.next(wait)
    }

    private fun pack(episodeSize: Int) = Pack(1, 1001, "Harbor Lights", null, null, null, null, null, null, null, null,
        null, null, null, null, episode_size = episodeSize)

    /**
     * The episode index and the recent index both equal index, so either callback reads the same
     * end position.
     */
    private fun episode(index: Int, pack: Pack?) =
        Episode(1001, "EP", "u$index", pack, "", "", indexInResponse_episode = index, indexInResponse_recent = index)

    /** The next page a boundary callback handled, once its request has been recorded as done. */
    private fun next(pages: LinkedBlockingQueue<GoData<Episode>>, state: LiveData<NetworkState>): GoData<Episode> {
        val page = pages.next()!!
        await { state.value?.takeIf { it == NetworkState.LOADED } }
        return page
    }

    /** The next item, waiting up to [ms] while the main thread runs the callbacks posted to it. */
    private fun <T : Any> LinkedBlockingQueue<T>.next(ms: Long = 5000): T? {
        // Polls ms / 10 times, 500 for the default 5000, running the main looper's posted results
        // between polls.
        repeat((ms / 10).toInt()) {
            poll()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return poll()
    }

    /** Runs posted main-thread work until [get] gives a value. */
    private fun <T : Any> await(get: () -> T?): T {
        // 500 rounds of about 10 ms bound the wait at roughly 5 s before it fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
