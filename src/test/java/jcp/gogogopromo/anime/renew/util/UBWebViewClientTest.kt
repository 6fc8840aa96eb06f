/*
 * Passes each URL to UBWebViewClient.shouldInterceptRequest without a WebView. An answer whose
 * stream is already at its end counts as blocked; a null answer counts as let through. The results
 * match the URLs by position: listed hosts and their subdomains are blocked, but a look-alike
 * host, disqus.com/embed.js and an unlisted host are not.
 */
package jcp.gogogopromo.anime.renew.util

import android.app.Application
import jcp.gogogopromo.anime.renew.webRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UBWebViewClientTest {
    @Test
    fun blocksTheListedHostsAndTheirSubdomainsAsTheRulesSay() {
        val client = UBWebViewClient()
        fun blocked(url: String) = client.shouldInterceptRequest(null, webRequest(url))?.data?.read() == -1
        assertEquals(listOf(true, true, true, true, false, false, false), listOf(
            "https://www.googletagmanager.com/gtm.js?id=1", "https://referrer.disqus.com/juggler/event.js",
            "https://disqus.com/api/ping?x=1", "http://mc.yandex.ru", "https://notgoogletagmanager.com/gtm.js",
            "https://disqus.com/embed.js", "https://pippio.company.example/a.js").map { blocked(it) })
    }
}
