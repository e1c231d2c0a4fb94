/*
 * Routes fragment results to a LivePlaybackFragment, and the variant fixed at construction selects
 * the handler; any variant other than 0 to 3 goes to onButtonActionResult.
 */
package app.tv.dispatch

import android.os.Bundle
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.TierPromotionState
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import androidx.fragment.app.FragmentResultListener

class PlaybackResultListener(val fragment: LivePlaybackFragment, val variant: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when(variant) {
            0 -> {
                val channelId = bundle.getString("cu_upsell_channel_id") ?: ""
                // A missing channel id becomes an empty string and is skipped, so no promotion
                // state is set and no upsell is requested.
                if(channelId.length > 0) {
                    fragment.viewModel.tierPromotionState.t(TierPromotionState.CATCHUP_TIER_BUTTON)
                    fragment.viewModel.requestTierUpsell(channelId, TierUpsellCriteriaUi.CATCHUP, null)
                }
            }
            1 -> {
                fragment.onNavigationTipsResult(requestKey, bundle)
            }
            2 -> {
                // The back stack is popped before either outcome, and showControlGlue at the end
                // runs in both.
                fragment.childFragmentManager.popBackStack()
                if(!an0.j.H0(fragment.viewModel.availableSubscriptions)) {
                    val model = fragment.viewModel
                    // The last channel selection is cleared before recovery, and recovery runs
                    // only when the switcher has a selected channel.
                    model.lastChannelSelection = null
                    val selectedChannel = model.switcher().selectedChannel
                    if (selectedChannel != null) {
                        model.recoverPlayback(selectedChannel)
                    }
                } else {
                    // When an0.j.H0 returns true for the subscriptions, a null UI event is emitted
                    // and the no-subscriptions error is shown.
                    fragment.viewModel.uiEvents.i(null)
                    fragment.showPlayerError(AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent(
                      ""))
                }
                fragment.showControlGlue()
            }
            3 -> {
                val string = bundle.getString("payment_flow_action")
                fragment.onOtherResult(string ?: "", bundle)
            }
            else -> {
                fragment.onButtonActionResult(requestKey, bundle)
            }
        }
    }
}
