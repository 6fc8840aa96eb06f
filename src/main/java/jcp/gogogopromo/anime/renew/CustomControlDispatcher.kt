package jcp.gogogopromo.anime.renew

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

/**
 * By default, rewind jumps back 10 seconds and fast-forward jumps ahead 30 seconds.
 */
class CustomControlDispatcher(
    private val rewindIncrementMs: Long = 10000,
    private val fastForwardIncrementMs: Long = 30000
) : ControlDispatcher {

    override fun dispatchPrepare(player: Player): Boolean {
        TODO("Not yet implemented")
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
        TODO("Not yet implemented")
    }

    override fun dispatchNext(player: Player): Boolean {
        TODO("Not yet implemented")
    }

    override fun dispatchRewind(player: Player): Boolean {
        // An unseekable window or a non-positive increment returns false. The position never goes
        // below 0, so rewinding at 4000 ms lands on 0.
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
            // With no known duration there is no upper bound to clamp to, so fast-forward returns
            // false.
            if (durationMs != C.TIME_UNSET) {
                // At 100000 ms of a 120000 ms item, the target of 130000 ms is clamped to 120000
                // ms.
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
        TODO("Not yet implemented")
    }

    override fun dispatchSetShuffleModeEnabled(player: Player, shuffleModeEnabled: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun dispatchStop(player: Player, reset: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun isRewindEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun dispatchSetPlaybackParameters(player: Player, playbackParameters: PlaybackParameters): Boolean {
        TODO("Not yet implemented")
    }

    override fun isFastForwardEnabled(): Boolean {
        TODO("Not yet implemented")
    }
}
