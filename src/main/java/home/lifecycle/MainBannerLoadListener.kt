/*
 * Glide listener for a main-screen banner image. A failed load falls back to the fragment's
 * empty-args navigation. A ready image opens a BigScreenFragment as a bottom sheet, carrying the
 * banner under the key "BANNER_DATA".
 */
package home.lifecycle

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.tv.ui.main.MainFragment
import com.ixdezo.tv.ui.main.big_screen.BigScreenFragment
import dispatch.AlternateUriSource
import dispatch.NavigationCallbacks

internal class MainBannerLoadListener(
    private val fragment: MainFragment,
    private val banner: TVBanner
) : RequestListener<Drawable?> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.navigateWithEmptyArgs()
        // Returning false leaves Glide to pass the failure on to the target as usual.
        return false
    }

    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable?>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Precondition: banner must be a TVBanner.TVBannerItem, or this cast throws
        // ClassCastException.
        val bannerItem = banner as TVBanner.TVBannerItem
        (fragment.mainNavigator.pendingData as NavigationCallbacks?)?.let { callbacks ->
            val bigScreenFragment = BigScreenFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BANNER_DATA", bannerItem)
                }
            }
            callbacks.showBottomSheet(
                bigScreenFragment,
                "BANNER_FRAGMENT_TAG",
                AlternateUriSource.INSTANCE
            )
        }
        // Returning true marks the resource as handled, so Glide does not set the drawable on the
        // target.
        return true
    }
}
