package com.selletix.presentation.tv.playback.ui.live.fragment

import android.view.View
import android.widget.ImageView
import ad.AdBannerState
import com.bumptech.glide.Glide
import databinding.FragmentPlaybackBinding

/** The player screen's ad banner: the image view of its layout. */
val FragmentPlaybackBinding.adBanner: ImageView
    get() = adBannerImageView

/** Shows the banner image of [state], or hides the view while there is none. */
fun ImageView.render(state: AdBannerState) {
    if (state.bannerUrl.isEmpty()) {
        Glide.with(this).clear(this)
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    Glide.with(this).load(state.bannerUrl).into(this)
}
