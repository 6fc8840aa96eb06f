/*
 * Describes one playable link, and the two factories fix its shape: web() always leaves webUrl
 * null, and native() always requires one.
 */
package jcp.gogogopromo.anime.renew.data.network

/**
 * A resolved video link. url is the stream (NATIVE) or the page (WEB); webUrl is the page a native
 * stream came from, which the player falls back to.
 */
data class VideoPath(
    val type: Type,
    val title: String,
    val url: String,
    val webUrl: String?
) {
    companion object {
        fun web(title: String, url: String) = VideoPath(Type.WEB, title, url, null)

        fun native(title: String, url: String, webUrl: String) = VideoPath(Type.NATIVE, title, url, webUrl)
    }
}
