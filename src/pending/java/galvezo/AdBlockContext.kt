/*
 * Plays ad blocks on a player by seeking a little before each block and posting a main-thread task
 * that fires once the block's time has passed. A single stop task is reused, and each call removes
 * it before any reschedule, so at most one stays pending.
 */
package galvezo

import android.os.Handler
import android.os.Looper
import app.dispatch.DispatchRunnable
import app.tv.holder.AdBlock
import ui.callback.ResultCallback
import app.auth2.AuthRepository
import com.ixdezo.config.firebase.model.vast.PlConfig
import timber.log.Timber

class AdBlockContext(
    val player: AuthRepository,
    val adBlockListener: ResultCallback,
    val config: PlConfig
) {
    val pendingItems = AdBlockState(0, 0)
    val handler = Handler(Looper.getMainLooper())
    val stopPlaybackTask = DispatchRunnable(this, 5)
    var playedCount = 0

    /**
     * A null block cancels and drops any pending stop task.
     */
    fun playAdBlock(adBlock: AdBlock?) {
        if (adBlock == null) {
            adBlockListener.onCancel()
            handler.removeCallbacks(stopPlaybackTask)
        } else if (config.ct in 1..playedCount) {
            adBlockListener.onCancel()
            handler.removeCallbacks(stopPlaybackTask)
        } else {
            Timber.d(
                "playAdBlock: ${adBlock.getRange()} duration: ${adBlock.getDurationSeconds()}"
            )
            // Seeks bf seconds ahead of the block, clamped at 0, e.g. lower 3000 and bf 5 give
            // -2000, so 0.
            val startMillis = adBlock.getRange().lower.toLong() - config.bf * 1000
            val timeMillis =
                when (startMillis >= 0L) {
                    true -> startMillis
                    false -> 0L
                }
            player.playerHolder.getPlayer().seekTo(timeMillis)
            player.playerHolder.getPlayer().setPlaying(true)
            handler.removeCallbacks(stopPlaybackTask)
            // The delay covers the lead-in plus the block, e.g. lower 3000, time 0 and duration 10
            // give 13000 ms.
            handler.postDelayed(
                stopPlaybackTask,
                adBlock.getRange().lower.toLong() - timeMillis +
                    adBlock.getDurationSeconds().toLong() * 1000
            )
            playedCount++
        }
    }
}
