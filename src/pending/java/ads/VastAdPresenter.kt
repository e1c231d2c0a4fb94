/*
 * Presents a VAST ad. On a config callback it builds the ad URL from the stored VastConfig and
 * wires a GalveZoListener around the host's player. It then pauses content for UI ads and either
 * posts a DelayedAction for HLS or schedules a preload. onCancel and release undo this by
 * releasing the listener and the host, but only onCancel logs and resumes content.
 */
package ads

import a7.ResultData
import app.dispatch2.StringSearch
import android.os.Handler
import com.ixdezo.config.firebase.model.vast.VastConfig
import f10.AdPlayerGlueHost
import app.storage2.DelayedAction
import app.logging5.ElasticSearchReporter
import v9.AuthRepository
import app.ads.analytics.AdTriggerController
import app.ads.AdPlayableInfo
import ui.callback.GalveZoListener
import ui.callback.ResultCallback
import java.util.UUID

class VastAdPresenter(
    private val playerHost: AuthRepository,
    private val contentPlayer: AuthRepository,
    private val adPlayerGlueHost: AdPlayerGlueHost,
    private val adTracker: AdTriggerController,
    private val preloadScheduler: ContextHolder,
    logger: ElasticSearchReporter,
) : AdControllerBase(logger), ResultCallback {

    override fun onRetry() {
        if (!isUiAd) onCancel()
    }

    override fun onError(error: Exception) {
        // no-op
    }

    override fun onVastConfig(vastConfig: VastConfig) {
        // The stored config is used, not the parameter. Without a stored config nothing happens.
        val adConfig = config as VastConfig? ?: return

        logEvent(this, "AD_TRIGGERED")

        // The pattern's templateUrl is filled from templateValue after {adid} is set to a fresh
        // UUID, with each key replaced by its value. With no dictionary the URL is used unchanged,
        // and with no URL the template is empty.
        val template = adConfig.pattern?.run {
            templateUrl?.let { url ->
                templateValue?.let { dictionary ->
                    val adId = UUID.randomUUID().toString()
                    dictionary["{adid}"] = adId
                    dictionary.entries.fold(url) { acc, (key, value) ->
                        StringSearch.replacePlaceholder(acc, key, value)
                    }
                } ?: url
            }
        } ?: ""

        val isUiAd = isUiAd
        with(playerHost.target) {
            playerHolder.visible = isUiAd
            playerHolder.attach(listener)
            playerHolder.detach(listener)
            val player = player
            // Keeping the wrapper in activePlayer lets onCancel and release free it later.
            val aListener = GalveZoListener(player).also { it.callback = this@VastAdPresenter }
            player.setAudioAttributes(aListener)
            activePlayer = aListener
        }
        setAdPlaying(true)

        // HLS triggers hand the template to a DelayedAction posted on this thread's Handler. Other
        // triggers go to schedulePreloadWork.
        if (adConfig.trigger.isHls) {
            Handler().post(
                DelayedAction(
                    24,
                    playerHost,
                    AdPlayableInfo(template, 12)
                )
            )
        } else {
            preloadScheduler.schedulePreloadWork(template)
        }
    }

    override fun onEmpty() {
        //no-op
    }

    override fun onCancel() {
        logEvent(this, "AD_PLAYED")
        (activePlayer as GalveZoListener?)?.release()
        activePlayer = null

        setAdPlaying(false)
        playerHost.release()
    }

    override fun onLoading() {
        logEvent(this, "AD_SKIPPED")
        with(playerHost.target) {
            player.clearCues()
        }
    }

    override fun onResult(result: ResultData) {
        // no-op
    }

    override fun release() {
        (activePlayer as GalveZoListener?)?.release()
        activePlayer = null

        playerHost.release()
    }

    private fun setAdPlaying(isAdPlaying: Boolean) {
        // Non-UI ads leave the content player untouched, both when starting and when stopping.
        if (!isUiAd) return

        with(contentPlayer) {
            if (isAdPlaying) {
                // the ad player is requested before the content is paused
                playerHost.target.player
                target.k()
                playbackEnabled = false
            } else {
                playbackEnabled = true
                target.U0()
            }
        }
    }
}
