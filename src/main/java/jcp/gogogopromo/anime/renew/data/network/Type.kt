/*
 * Chooses between the two playback paths that VideoPath carries.
 */
package jcp.gogogopromo.anime.renew.data.network

/**
 * How a video link is played: NATIVE in the app's player, WEB as a page in the web player.
 */
enum class Type {
    NATIVE,
    WEB
}
