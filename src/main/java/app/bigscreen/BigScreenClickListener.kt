/*
 * Handles clicks on the big-screen banner, with the behaviour set by the action code given at
 * construction: 0 handles the primary button, 1 the secondary button, and any other code closes
 * the splash. Each branch reads the fragment's current banner item when the click happens and
 * passes a button to the view model's click processing.
 */
package app.bigscreen

import android.view.View
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import com.ixdezo.android.domain.model.banner.BannerAssetType
import com.ixdezo.android.domain.model.banner.BannerButton
import com.ixdezo.tv.ui.main.big_screen.BigScreenFragment
import java.util.Locale

class BigScreenClickListener(
    private val fragment: BigScreenFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Only the primary button logs a navigation event; it puts the lowercase splash
                // name in all three name fields and the button's entity id, or an empty string
                // when there is none.
                fragment.analyticsListener.onNavigationEvent(
                    ScreenNavigationEventModel(
                        "SPLASH".lowercase(Locale.ROOT),
                        "SPLASH".lowercase(Locale.ROOT),
                        "SPLASH".lowercase(Locale.ROOT),
                        fragment.bannerItem?.button?.entityId.orEmpty()
                    )
                )
                fragment.trackSplashExpand(fragment.bannerItem?.id)
                fragment.viewModel.processClick(fragment.bannerItem?.button)
            }
            1 -> {
                fragment.trackSplashExpand(fragment.bannerItem?.id)
                fragment.viewModel.processClick(fragment.bannerItem?.secondaryButton)
            }
            else -> {
                // Closing still sends a click, using a placeholder button of unknown asset type.
                fragment.viewModel.closeSplash(fragment.bannerItem?.id)
                fragment.viewModel.processClick(BannerButton(bannerAssetType = BannerAssetType.UNKNOWN))
            }
        }
    }
}
