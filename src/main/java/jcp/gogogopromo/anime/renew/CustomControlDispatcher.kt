/*
 * Routes player control requests straight to the ExoPlayer Player, with rewind and fast forward
 * moving by fixed increments that default to 10 and 30 seconds. Every plain command is forwarded
 * and reported as dispatched by returning true; the two seek-by-increment methods return false
 * when they do nothing. isRewindEnabled() and isFastForwardEnabled() use the same
 * positive-increment test as the dispatch methods, so a zero or negative increment turns that
 * control off.
 */
package jcp.gogogopromo.anime.renew

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

class CustomControlDispatcher(
    private val rewindIncrementMs: Long = 10000,
    private val fastForwardIncrementMs: Long = 30000
) : ControlDispatcher {

    override fun dispatchPrepare(player: Player): Boolean {
        player.prepare()
        return true
    }

    override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
        player.playWhenReady = playWhenReady
        return true
    }

    override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
        player.seekTo(windowIndex, positionMs)
        return true
    }

    override fun dispatchPrevious(player: Player): Boolean {
        player.previous()
        return true
    }

    override fun dispatchNext(player: Player): Boolean {
        player.next()
        return true
    }

    override fun dispatchRewind(player: Player): Boolean {
        // The target is clamped at the start: at 4000 ms with a 10000 ms step, 4000 - 10000 =
        // -6000 becomes 0.
        if (player.isCurrentWindowSeekable && rewindIncrementMs > 0) {
            player.seekTo(
                /* positionMs = */ (player.currentPosition - rewindIncrementMs).coerceAtLeast(0)
            )
            return true
        }
        return false
    }

    override fun dispatchFastForward(player: Player): Boolean {
        if (player.isCurrentWindowSeekable && fastForwardIncrementMs > 0) {
            val durationMs = player.duration
            // Without a known duration there is no end to clamp to, so nothing is seeked and false
            // is returned.
            if (durationMs != C.TIME_UNSET) {
                // With a duration of 50000 ms at position 40000 ms, 40000 + 30000 = 70000 is
                // clamped to 50000.
                val seekPositionMs = player.currentPosition + fastForwardIncrementMs
                player.seekTo(
                    /* positionMs = */ seekPositionMs.coerceAtMost(durationMs)
                )
                return true
            }
        }
        return false
    }

    override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
        player.repeatMode = repeatMode
        return true
    }

    override fun dispatchSetShuffleModeEnabled(player: Player, shuffleModeEnabled: Boolean): Boolean {
        player.shuffleModeEnabled = shuffleModeEnabled
        return true
    }

    override fun dispatchStop(player: Player, reset: Boolean): Boolean {
        player.stop(reset)
        return true
    }

    override fun isRewindEnabled(): Boolean = rewindIncrementMs > 0

    override fun dispatchSetPlaybackParameters(player: Player, playbackParameters: PlaybackParameters): Boolean {
        player.setPlaybackParameters(playbackParameters)
        return true
    }

    override fun isFastForwardEnabled(): Boolean = fastForwardIncrementMs > 0
}
