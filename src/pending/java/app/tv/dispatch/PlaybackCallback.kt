/*
 * Function adapter over a LivePlaybackFragment whose behaviour is chosen by variant: 0 forwards a
 * non-null settings action, and any other value replaces the upsell plugin's ad breaks.
 */
package app.tv.dispatch

import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import playersettings.SettingsAction

class PlaybackCallback(val fragment: LivePlaybackFragment, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when(variant) {
            0 -> {
                val action = value as SettingsAction?
                if(action != null) {
                    fragment.handleSettingsAction(action)
                }
                return Unit
            }
            else -> {
                // The list replaces the plugin's breaks and currentBreak is reset, so no break
                // from the old list stays selected.
                val breaks = value as List<*>
                val plugin = fragment.adFreeTierUpsellPlugin
                plugin.adBreaks = breaks
                plugin.currentBreak = null
                return Unit
            }
        }
    }

}
