/*
 * Base class for ad controllers that receive VAST callbacks. It keeps an untyped logger, config
 * and active player plus an integer type code, and casts config to VastConfig whenever it reads
 * it. sendLog turns the trigger id and a message into a map and passes its string form to the
 * logger, which must then be an ElasticSearchReporter. The type code only affects toString.
 */
package ads

import com.ixdezo.config.firebase.model.vast.VastConfig
import app.playback.api.PlayerSource
import app.logging5.ElasticSearchReporter
import app.ads.cue.VastListener
import com.selletix.presentation.tv.core.xml.transferred.player.vast.provider.AdState

abstract class AdControllerBase : VastListener {

    private val logger: Any?
    private var type = 0

    var config: Any? = null
    var activePlayer: Any? = null

    /** The event name the analytics forms (name, event value pair, parameters) pass first. */
    val eventName: String?
        get() = logger as? String

    /**
     * Only this constructor sets type. The reporter-only constructor leaves type at 0 and config
     * and activePlayer null.
     */
    constructor(logger: Any?, config: Any?, activePlayer: Any?, type: Int) {
        this.type = type
        this.logger = logger
        this.config = config
        this.activePlayer = activePlayer
    }

    constructor(logger: ElasticSearchReporter) {
        this.logger = logger
    }

    constructor(
        logger: String,
        config: Pair<*, *>? = null,
        activeUsers: List<String?>? = null,
    ) : this(logger, config, activeUsers, AD_LOGGER)

    /**
     * config must be null or a VastConfig, or the cast throws. With no config the result is an
     * empty map.
     */
    private fun buildLogParams(message: String): Map<String, String?> {
        val config = config as VastConfig?
        return if (config != null) {
            mapOf(
                "trigger_id" to config.trigger.id,
                "message" to message
            )
        } else {
            emptyMap()
        }
    }

    // Not every controller provides these
    open fun getAdState(): AdState = throw AbstractMethodError()
    open fun copyWith(player: PlayerSource): AdControllerBase = throw AbstractMethodError()
    open fun release() {}
    override fun onVastConfig(config: VastConfig) {}

    val isUiAd: Boolean
        get() = config?.let { (it as VastConfig).trigger?.ui } ?: false

    fun sendLog(event: String, message: String) {
        // Nothing is logged while config is null. The logged text is the map's toString, for
        // example {trigger_id=7, message=x}.
        val config = config as VastConfig? ?: return
        (logger as ElasticSearchReporter).logEvent(buildLogParams(message).toString(), event)
    }

    override fun toString(): String = when (type) {
        AD_PLAYER -> "${javaClass.simpleName}: ${getAdState()}"
        else -> super.toString()
    }

    companion object {
        private const val AD_PLAYER = 2
        private const val AD_LOGGER = 3
        fun logEvent(adController: AdControllerBase, message: String) =
            adController.sendLog(message, "")
    }
}
