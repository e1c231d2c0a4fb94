/*
 * Requests a midroll ad and tears it down. onVastConfig builds a Single for the midroll playable
 * info from the stored config and subscribes AdCallback to it. AdCallback's success path creates
 * the HlsAdController kept in currentAdController. Each terminal callback logs its own event,
 * detaches that controller from the ad player, clears the owner link, resumes content and releases
 * the ad player.
 */
package app.tv.holder

import ads.AdControllerBase
import galvezo.AdBlockContext
import com.ixdezo.config.firebase.model.vast.VastConfig
import java.util.Calendar
import live.cache.CallbackDispatcher
import app.logging5.ElasticSearchReporter
import app.ads.cue.PlayerHolder
import ui.callback.ResultCallback
import v9.AuthRepository
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.ExoPlayer
import io.reactivex.rxkotlin.subscribeBy
import app.vod2.VodPlayableInfoSource
import io.reactivex.Single
import y20.ActionWrapper
import app.tv.details.MidrollConfigAction
import z.MidrollStep

class GalveZoController(
    val adPlayer: AuthRepository,
    val contentPlayer: AuthRepository,
    val adPlayerGlueHost: f10.a_2,
    val presenterHolder: PresenterHolder,
    logger: ElasticSearchReporter,
) : AdControllerBase(logger), ResultCallback {

    /**
     * Non-null from AdCallback's success until the next teardown call, which detaches it and sets
     * it back to null.
     */
    var currentAdController: HlsAdController? = null
    /**
     * Built by AdCallback before the HlsAdController, which receives it as its overlay.
     */
    var adUi: AdBlockContext? = null

    override fun onError(error: Exception) {
        // The message and the full stack trace are joined with no separator into one log value.
        sendLog("AD_FAILED", "${error.message}${error.stackTraceToString()}")
        currentAdController?.let {
            it.player.v(it)
            it.player.Y(it)
            // Clearing owner stops HlsAdController from calling back into this object after it has
            // been detached.
            it.owner = null
        }
        currentAdController = null
        setAdPlaying(false)
        adPlayer.release()
    }

    /**
     * Runs the same teardown as onError and logs AD_SKIPPED, while onEmpty logs AD_TIMEOUT and
     * onEnd logs AD_PLAYED.
     */
    override fun onLoading() {
        logEvent("AD_SKIPPED")
        currentAdController?.let {
            it.player.v(it)
            it.player.Y(it)
            it.owner = null
        }
        currentAdController = null
        setAdPlaying(false)
        adPlayer.release()
    }

    override fun onEmpty() {
        logEvent("AD_TIMEOUT")
        currentAdController?.let {
            it.player.v(it)
            it.player.Y(it)
            it.owner = null
        }
        currentAdController = null
        setAdPlaying(false)
        adPlayer.release()
    }

    override fun onEnd() {
        logEvent("AD_PLAYED")
        currentAdController?.let {
            it.player.v(it)
            it.player.Y(it)
            it.owner = null
        }
        currentAdController = null
        setAdPlaying(false)
        adPlayer.release()
    }
    override fun onRetry() {}

    /**
     * Ignores the vastConfig argument and reads the stored config, and if that config is null
     * nothing is requested.
     */
    override fun onVastConfig(vastConfig: VastConfig) {
        (config as VastConfig?)?.let { currentConfig ->
            val urlMidroll = currentConfig.md?.pbConfig?.id
            val urlMidrollObs =
                if (urlMidroll?.isNotEmpty() == true) {
                    val assetId = currentConfig.md?.pbConfig?.id ?: ""
                    // md cannot be null here, because the id checked above was read through it.
                    val midrollConfig = currentConfig.md!!
                    // request time shifted by the configured number of hours
                    val calendar = Calendar.getInstance()
                    // With shf = -2 at 14:00 the request uses 12:00, and a missing shf keeps the
                    // current time.
                    calendar.add(Calendar.HOUR_OF_DAY, midrollConfig.pbConfig?.shf ?: 0)
                    // The presenter must implement VodPlayableInfoSource, or the cast throws
                    // before any Single is built.
                    val source = (presenterHolder.presenter as VodPlayableInfoSource)
                        .getPlayableInfo(calendar.timeInMillis, assetId, null)
                        .n(io.reactivex.schedulers.Schedulers.io())
                    val mapped = io.reactivex.internal.operators.single.c_2(
                        source, CallbackDispatcher(MidrollStep(9), 27), 0
                    )
                    val filtered = gj0.g_2(2, mapped, CallbackDispatcher(MidrollStep(10), 28))
                    ij0.c_2(
                        filtered,
                        ActionWrapper(18, MidrollConfigAction(9, presenterHolder, currentConfig)),
                        2
                    )
                } else Single.error(IllegalArgumentException("Midroll asset id is empty"))

            // Results are delivered on the scheduler from AndroidSchedulers.mainThread(), and the AdCallback type selects
            // the error or success branch.
            urlMidrollObs
                .i(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = AdCallback(this, 0),
                    onSuccess = AdCallback(this, 1)
                )
        }
    }

    override fun onResult(result: HlsManifest) {}

    /**
     * Puts source_id first, empty when no pbConfig id exists, and then adds the base parameters on
     * top, so a base source_id key would replace it.
     */
    override fun buildLogParams(message: String): Map<String, String> =
        (mutableMapOf<String, String>().apply {
            put("source_id",
                (config as VastConfig?)?.md?.pbConfig?.id.orEmpty())
        }).apply { putAll(super.buildLogParams(message)) }

    /**
     * Detaches and releases like the terminal callbacks, but logs nothing and leaves content
     * playback unchanged.
     */
    fun release() {
        currentAdController?.let {
            it.player.v(it)
            it.player.Y(it)
            it.owner = null
        }
        currentAdController = null
        adPlayer.release()
    }

    /**
     * Does nothing unless isUiAd() is true; otherwise starting an ad turns content playback off
     * and ending one turns it back on.
     */
    fun setAdPlaying(playing: Boolean) {
        if (isUiAd()) {
            if (playing) {
                (adPlayer.holder as PlayerHolder).player3
                (contentPlayer.holder as ExoPlayer).k()
                contentPlayer.setPlayback(false)
            } else {
                contentPlayer.setPlayback(true)
                (contentPlayer.holder as ExoPlayer).U0()
            }
        }
    }
}
