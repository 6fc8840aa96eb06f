/*
 * Drives PlayerActivity end to end under Robolectric against a LocalServer. Each test starts the
 * server and stores its config, then either opens the player from MainActivity's link page or
 * builds a player intent by hand. It then waits, with the clock ticking, for the server to record
 * requests before it checks headers, seek positions, titles and the result code. The first test
 * follows a link row into the player, the second redelivers an intent to a running player, and the
 * third follows a failing progressive stream into WebOldPlayerActivity.
 */
package jcp.gogogopromo.anime.renew

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.google.android.exoplayer2.ui.PlayerView
import jcp.gogogopromo.anime.renew.ui.link.nextForResult
import jcp.gogogopromo.anime.renew.ui.link.openLinkPage
import jcp.gogogopromo.anime.renew.ui.link.rows
import jcp.gogogopromo.anime.renew.ui.link.slug
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // The server must run before storeConfig, which fetches its config over HTTP and stores it
        // so launchMain finds it.
        server = startLocalServer()
        storeConfig(server)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun playsTheLinksStreamWithItsHostsHeadersAndSeeksByTheCustomSteps() {
        val main = launchMain()
        val page = openLinkPage(main)
        // The slug is read from the page so that the expected playlist and video paths below can
        // be built from it.
        val slug = page.slug()
        page.rows()
        tapRow(main, 0)
        // The row tap starts the player for a result, so it is read from the started-for-result
        // queue.
        val started = nextForResult(main)
        assertEquals(0, started.requestCode)
        assertEquals(server.url("/hls/$slug/index.m3u8"), started.intent.getStringExtra("url"))

        // Robolectric only records a started activity, so the intent is replayed into a fresh
        // PlayerActivity here.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, started.intent).setup().get()
        // HLS: the playlist, then its segment, each with the headers named for this host.
        waitTicking { server.requestCount("/hls/$slug/segment0.ts") > 0 }
        // Waiting for a segment first means the playlist was already fetched, so this request has
        // been recorded.
        val playlist = server.lastRequest("/hls/$slug/index.m3u8")!!
        assertEquals("GoLocalPlayer/1.0", playlist.getHeader("User-Agent"))
        // The Referer is the link's web page on the same server, not the playlist URL.
        assertEquals(server.url("/video/$slug"), playlist.getHeader("Referer"))

        val view = player.findViewById<PlayerView>(R.id.player_view)
        // The buttons are pressed only once the player reports the window seekable, so the seeks
        // act on a prepared stream.
        waitTicking { view.player!!.isCurrentWindowSeekable }
        view.findViewById<View>(R.id.exo_ffwd).performClick()
        // From 0, fast-forward lands at 30000 ms and rewind then at 20000 ms, which is a 30 s step
        // forward and a 10 s step back.
        assertEquals(30_000L, view.player!!.currentPosition)
        view.findViewById<View>(R.id.exo_rew).performClick()
        assertEquals(20_000L, view.player!!.currentPosition)
        player.onBackPressed()
        // Back must finish the player with result code 5 for the caller.
        assertEquals(5, shadowOf(player).resultCode)
    }

    @Test
    fun aNewIntentPlaysTheNewEpisodeUnderItsTitle() {
        val main = launchMain()
        // Builds a VIEW intent whose title, stream and web page all derive from the slug, so
        // requests for a and b differ by path.
        fun episode(slug: String) = Intent(main, PlayerActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("title", "EP $slug")
            .putExtra("url", server.url("/hls/$slug/index.m3u8")).putExtra("webUrl", server.url("/video/$slug"))
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, episode("a")).setup()
        waitTicking { server.requestCount("/hls/a/segment0.ts") > 0 }
        // as the system delivers it to a running activity: paused, the intent, resumed
        controller.pause().newIntent(episode("b")).resume()
        // A segment fetched for b shows that the running player switched streams instead of
        // ignoring the new intent.
        waitTicking { server.requestCount("/hls/b/segment0.ts") > 0 }
        assertEquals("EP b", controller.get().supportActionBar!!.title)
    }

    @Test
    fun anUnplayableProgressiveStreamOpensTheWebPlayerWhichFiltersHosts() {
        val main = launchMain()
        val intent = Intent(main, PlayerActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra("title", "T").putExtra("url", server.url("/hls/x/clip.mp4")).putExtra("webUrl", server.url("/web/x"))
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        var web: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in web as soon as it is
        // non-null.
        waitTicking { web = shadowOf(player).nextStartedActivity; web != null }
        // Progressive: only the file itself is read; it is no media, so the web player takes over.
        assertEquals("GoLocalPlayer/1.0", server.lastRequest("/hls/x/clip.mp4")!!.getHeader("User-Agent"))
        // No segment request shows that the file was never treated as a playlist.
        assertEquals(0, server.requestCount("/hls/x/segment0.ts"))
        assertTrue(player.isFinishing)
        assertEquals(5, shadowOf(player).resultCode)
        // The web player receives the webUrl extra, not the stream url.
        assertEquals(server.url("/web/x"), web!!.getStringExtra("url"))

        val webPlayer = Robolectric.buildActivity(WebOldPlayerActivity::class.java, web).setup().get()
        val wb = webPlayer.findViewById<WebView>(R.id.wb)
        assertEquals(server.url("/web/x"), shadowOf(wb).lastLoadedUrl)
        assertEquals("Mozilla/5.0 (Linux; Android 15) GoLocalWeb/1.0", wb.settings.userAgentString)
        val client = shadowOf(wb).webViewClient
        // A request to another host is answered with an empty body, whose stream reads -1 at once.
        assertEquals(-1, client.shouldInterceptRequest(wb, webRequest("https://ads.example/a.js"))!!.data.read())
        // For the server's own page it returns null, so the WebView loads that page normally.
        assertEquals(null, client.shouldInterceptRequest(wb, webRequest(server.url("/web/x"))))
        webPlayer.onBackPressed()
        assertEquals(5, shadowOf(webPlayer).resultCode)
    }
}
