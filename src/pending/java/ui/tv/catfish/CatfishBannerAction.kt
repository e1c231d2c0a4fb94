/*
 * Runs one catfish banner click when invoked: actionType 0 accepts, 1 closes and any other value
 * opens details. Accept and close choose their work by preview kind, launching IO coroutines on
 * the host's lifecycleScope for verification and blocked banners, or passing promo banners to
 * host.handlePromo with the matching analytics action. Both then notify the host's
 * LivePlaybackFragment, if there is one. Details works only for promo previews and may also open a
 * subscription info dialog.
 */
package ui.tv.catfish

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import com.selletix.presentation.tv.core.xml.transferred.ui.catfish.analytics.CatfishAnalyticsActions
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.details.dialog.SubscriptionInfoDialog
import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A class to handle catfish banner actions.
 *
 * @param host a host requesting onClick action
 * @property preview a preview of catfish
 * @property actionType the action to invoke: 0 - accept, 1 - close, any other - details
 */
class CatfishBannerAction(
    private val host: ContentAreaClickHandler,
    private val preview: CatfishPreview,
    private val actionType: Int
) : Function0<Any?> {

    override fun invoke() {
        when (actionType) {
            0 -> {
                // Registration has no accept work of its own, but after this when every preview
                // kind puts the button in progress, which throws if progressButtonBinding is null,
                // and is handed to handleCatfishBanner2.
                when (preview) {
                    is CatfishPreview.Verification -> {
                        // Verification accept work runs off the main thread and is cancelled along
                        // with the host's lifecycle.
                        host.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = onAcceptClickedRunInIO(host)
                        )
                    }

                    is CatfishPreview.Promo -> host.handlePromo(preview, CatfishAnalyticsActions.OPEN)

                    is CatfishPreview.Blocked -> {
                        host.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = logBlockedAnalyticsRunInIO(host, CatfishAnalyticsActions.OPEN)
                        )
                    }

                    is CatfishPreview.Registration -> {
                    }
                }

                (host.progressButtonBinding!!.actionView as ProgressButtonView)
                    .setProgressButtonState(ProgressButtonState.IN_PROGRESS)
                (host.playbackFragment as LivePlaybackFragment?)?.handleCatfishBanner2(preview)
            }

            1 -> {
                // As with accept, Registration does nothing here; every kind then asks the
                // playback fragment to close the banner.
                when (preview) {
                    is CatfishPreview.Verification -> {
                        host.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = onCloseClickedRunInIO(host)
                        )
                    }

                    is CatfishPreview.Promo -> host.handlePromo(preview, CatfishAnalyticsActions.CLOSE)

                    is CatfishPreview.Blocked -> {
                        host.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = logBlockedAnalyticsRunInIO(host, CatfishAnalyticsActions.CLOSE)
                        )
                    }

                    is CatfishPreview.Registration -> {
                    }
                }

                (host.playbackFragment as LivePlaybackFragment?)?.closeCatfishBanner()
            }

            else -> {
                // The cast throws ClassCastException for any non-promo preview, so details must
                // only be requested for promo banners; it also smart-casts preview for the calls
                // below.
                preview as CatfishPreview.Promo
                host.handlePromo(preview, CatfishAnalyticsActions.DETAILS)

                (host.playbackFragment as LivePlaybackFragment?)?.let { playbackFragment ->
                    if (preview is CatfishPreview.Promo.NasnagaWarning) {
                        // Runs only for NasnagaWarning promos on a host with a
                        // LivePlaybackFragment; the title comes from that fragment's resources and
                        // the rest from the banner.
                        val title =
                            playbackFragment.resourcesProvider.getString(R.string.subscription_details_about_package_title)
                        // A null result becomes an empty message.
                        val message = android.support.v4.media.session.b_2
                            .K(preview.banner.fullDescription).orEmpty()
                        val productId = preview.banner.promoOrderId
                        // Passes title, message and productId to the dialog through its arguments
                        // bundle under these keys.
                        val arguments = Bundle().apply {
                            putString("title", title)
                            putString("message", message)
                            putString("productId", productId)
                        }
                        val dialog = SubscriptionInfoDialog().apply {
                            setArguments(arguments)
                        }
                        // Shown through the playback fragment's childFragmentManager rather than
                        // the host's.
                        dialog.show(playbackFragment.childFragmentManager)
                    }
                }
            }
        }
    }
}
