package jcp.gogogopromo.anime.renew.util

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class UBWebViewClient: WebViewClient() {
    private val filterList = arrayOf(
        "||io.narrative.io/?\$3p",
        "||imrworldwide.com^","||pippio.com^",
        "||rezync.com^", "||disqus.com/api/ping",
        "||viglink.com^", "||referrer.disqus.com^",
        "||disqus.com/ads-iframe/",
        "||mc.yandex.ru^", "||dalysv.com^", "||googletagmanager.com^",
        "||bidgear.com^\$3p")

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString()

        // Entries are matched as plain substrings, ignoring case, so the characters "||", "^" and
        // "$" are not treated as patterns.
        return if (url != null && shouldBlockUrl(url)) {
            // A blocked request gets an empty text body instead of a network load.
            WebResourceResponse("text/plain", "UTF-8", "".byteInputStream())
        } else {
            // The default result lets the WebView load the request normally.
            super.shouldInterceptRequest(view, request)
        }
    }

    private fun shouldBlockUrl(url: String): Boolean {
        for (keyword in filterList) {
            if (url.contains(keyword, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
