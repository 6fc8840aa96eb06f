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

    // Each entry is an adblock rule: "||" anchors it at the host or one of its subdomains, "^"
    // stands for a separator or the end of the URL, and the options after "$" are not applied.
    private val filterRegexList = filterList.map { rule ->
        val pattern = rule.removePrefix("||").substringBefore('$')
            .split('^').joinToString("([^\\w.%-]|$)") { Regex.escape(it) }
        Regex("^[a-z]+://([^/]*\\.)?$pattern", RegexOption.IGNORE_CASE)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString()

        // Entries are matched as rules (see filterRegexList), ignoring case.
        return if (url != null && shouldBlockUrl(url)) {
            // A blocked request gets an empty text body instead of a network load.
            WebResourceResponse("text/plain", "UTF-8", "".byteInputStream())
        } else {
            // The default result lets the WebView load the request normally.
            super.shouldInterceptRequest(view, request)
        }
    }

    private fun shouldBlockUrl(url: String): Boolean {
        for (rule in filterRegexList) {
            if (rule.containsMatchIn(url)) {
                return true
            }
        }
        return false
    }
}
