/*
 * Acts as an Rx callback for the midroll request, with type 0 handling the error and any other
 * type handling the success value. On success it prepares the ad player, builds the ad overlay
 * from plConfig or defaults, and builds an HlsAdController whose segment finder uses prConfig or a
 * fallback rule. It then wires the controller to the owner, pauses content, logs the trigger and
 * posts a playback task.
 */
package app.tv.holder

import android.os.Handler
import app.storage2.PlayerTask
import com.ixdezo.config.firebase.model.vast.PlConfig
import com.ixdezo.config.firebase.model.vast.VastConfig
import app.ads.AdPlayableInfo
import y6.AdSegmentFinder
import galvezo.AdBlockContext

class AdCallback (
    private val owner: GalveZoController, val type: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        if (type == 0) {
            owner.onError(Exception(item as Throwable))
        } else {
            // The cast requires a String success value, which is then logged and wrapped in
            // AdPlayableInfo.
            item as String
            val player = owner.adPlayer
            player.prepare(owner.isUiAd())
            owner.adUi = AdBlockContext(
                player,
                owner,
                owner.config?.let { it as VastConfig }?.md?.plConfig ?: PlConfig()
            )
            val galveZo = HlsAdController(owner.adPlayer, AdSegmentFinder(
                owner.config?.let { it as VastConfig }?.md?.prConfig?.let {
                    FinderConfig(Regex(it.rule), it.reverse)
                } ?: FinderConfig(Regex("undfined"), false))
            )
            galveZo.owner = owner
            // Registers the controller as a player listener; the teardown in GalveZoController
            // unregisters it through v and Y.
            galveZo.player.M0(galveZo)
            galveZo.player.E0(galveZo)
            // adUi was set a few lines above, so the non-null assertion holds here.
            galveZo.adOverlay = owner.adUi!!
            owner.currentAdController = galveZo
            owner.setAdPlaying(true)
            owner.sendLog("AD_TRIGGERED", item)
            // Handler() binds to the calling thread's looper, so the task is queued there and not
            // run inline.
            Handler().post(
                PlayerTask(24,
                    player, AdPlayableInfo(item))
            )
        }
    }
}
