/*
 * Applies the home-screen background that fits the focused widget preview, after an optional
 * debounce. The wait is 300 ms unless immediate is true or isInstantBackgroundPreview accepts the
 * preview. After the wait, a when on the preview's runtime type chooses the work, and for channel
 * and CalveVio previews a nested when on their view type does. Most branches set a
 * backgroundHelper state (default, reset or a custom HomeBackgroundViewState) and then an image,
 * while security-mode previews go to showSecurityModeBackground and promo zones to
 * promozoneManager. The preview is finally stored in lastPreview, which the next call reads for
 * the menu check.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.home.background.BackgroundType
import app.home.background.HomeBackgroundViewState
import app.home.background.ImageScaleState
import app.home.background.ImageType
import background.resetBackground
import background.setDefaultState
import app.presentation.ImageUrls
import app.image2.ImageUrlProvider
import sizes.ImageSizeProvider
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreviewType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromoZonePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeButtonPreviewItem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.ImageTranslationPosition
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import com.ixdezo.android.domain.model.filter.QuickFilter
import kotlinx.coroutines.delay
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * The delay suspends the caller: with immediate false and a non-instant preview, a call waits 300
 * ms before touching the background, otherwise it applies the change at once.
 */
internal suspend fun GridViewModel.changeBackgroundWithDelay(immediate: Boolean, preview: WidgetPreview) {
    // Debounce background changes unless the change has to be applied right away
    delay(if (!immediate && !isInstantBackgroundPreview(preview)) 300L else 0L)
    when (preview) {
        is HorizontalMenuPreview -> {
            // Sets a dimmed state (alpha 0.2) before the menu background; the last argument is
            // true only when the previous preview was also a horizontal menu, since lastPreview is
            // updated only at the end.
            backgroundHelper.safelySetState(HomeBackgroundViewState(alpha = 0.2f))
            setBackground(this, preview, lastPreview is HorizontalMenuPreview)
        }

        is ChannelBasePreview -> {
            // Only four view types act here; any other view type leaves the background unchanged,
            // though lastPreview is still updated below.
            when (preview.viewType) {
                ChannelPreviewViewType.BASELINE -> {
                    backgroundHelper.setDefaultState()
                    setPreviewBackground(preview)
                }

                ChannelPreviewViewType.VARIANT_B -> {
                    // Variant B uses alpha 0.6 with a radial mask of radius 0.3 and the image
                    // scaled to 0.9 anchored top right, then applies the preview's own background.
                    backgroundHelper.safelySetState(
                        HomeBackgroundViewState(
                            alpha = 0.6F, radialMaskRadius = 0.3F,
                            imageScaleState = ImageScaleState(ImageTranslationPosition.TOP_RIGHT, 0.9F)
                        )
                    )
                    setPreviewBackground(preview)
                }

                ChannelPreviewViewType.SECURITY_MODE -> showSecurityModeBackground()
                // Online TV sets a BackgroundType image without first setting a state.
                ChannelPreviewViewType.ONLINE_TV -> backgroundHelper.safelySetImage(BackgroundType())
                else -> Unit
            }
        }

        is CalveVioPreview -> {
            when (preview.previewType) {
                CalveVioPreviewType.BASELINE -> {
                    backgroundHelper.setDefaultState()
                    setPreviewBackground(preview)
                }

                CalveVioPreviewType.SECURITY_MODE -> showSecurityModeBackground()
            }
        }

        is PopularCalveVioPreview -> {
            backgroundHelper.setDefaultState()
            setPreviewBackground(preview)
        }

        is SportEventBasePreview.EventLiveOrRecordPreview -> {
            backgroundHelper.setDefaultState()
            setPreviewBackground(preview)
        }

        is ContentGroupAllBasePreview.ContentGroupVodAllPreview -> {
            backgroundHelper.setDefaultState()
            // The three all-content previews share one fixed image, set after the default state.
            backgroundHelper.safelySetImage(ImageType("https://cdn.tvservice.example/content/HLS/VOD/IMAGE/tarif_img/img/Big_Screens/cg/more-cg.jpg"))
        }

        is ContentGroupAllBasePreview.ContentGroupVodPopularAllPreview -> {
            backgroundHelper.setDefaultState()
            backgroundHelper.safelySetImage(ImageType("https://cdn.tvservice.example/content/HLS/VOD/IMAGE/tarif_img/img/Big_Screens/cg/more-cg.jpg"))
        }
        
        is ContentGroupAllBasePreview.ContentGroupChannelAllPreview -> {
            backgroundHelper.setDefaultState()
            backgroundHelper.safelySetImage(ImageType("https://cdn.tvservice.example/content/HLS/VOD/IMAGE/tarif_img/img/Big_Screens/cg/more-cg.jpg"))
        }

        is SportEventBasePreview.EvenAllPreview -> {
            backgroundHelper.setDefaultState()
            backgroundHelper.safelySetImage(ImageType("https://cdn.tvservice.example/content/HLS/VOD/IMAGE/tarif_img/img/Sport_area/galrevia-image1.jpg"))
        }

        is SportEventBasePreview.RedirectToPreview -> {
            backgroundHelper.setDefaultState()
            // Uses the preview's own backdrop URL instead of a fixed image.
            backgroundHelper.safelySetImage(ImageType(preview.backdropImageUrl))
        }

        is ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview -> {
            // Onboarding resets the background instead of setting the default state, then shows
            // the onboarding page's link background.
            backgroundHelper.resetBackground()
            backgroundHelper.safelySetImage(ImageType(preview.onboardingData.linkBackgroundPage ?: ""))
        }

        is CompilationGridPreview -> {
            backgroundHelper.setDefaultState()
            val filter = preview.filter
            // Content group and content area filters choose between their background image and
            // image through ImageUrls.selectUrl; any other filter type gets an ImageType built
            // from the literal "EmptyImage".
            val image = when (filter) {
                is QuickFilter.ContentGroup -> ImageUrls.selectUrl(filter.backgroundImage, filter.image)
                is QuickFilter.ContentArea -> ImageUrls.selectUrl(filter.backgroundImage, filter.image)
                else -> ImageType("EmptyImage")
            }
            backgroundHelper.safelySetImage(image)
        }

        is TvAreaBannerPreview -> {
            backgroundHelper.resetBackground()
            val image = preview.bannerData.content().imageSource
            backgroundHelper.safelySetImage(ImageType(image?.url.toString()))
        }

        is PromoZonePreview -> {
            backgroundHelper.resetBackground()
            // The promo zone sets no image: it resets the background, enables promozoneManager and
            // then asks it to refresh its visibility, so enabling comes first.
            promozoneManager.isEnabled = true
            promozoneManager.updateVisibility()
        }

        is AssetInfoItemPreview.VodInfoItemPreview -> {
            backgroundHelper.resetBackground()
            // VOD info resolves its image source with ImageUrlProvider.getInstance(), while cast,
            // crew and episode previews below use ImageSizeProvider.current().
            backgroundHelper.safelySetImage(
                ImageUrls.resolveImageSource(
                    preview.info.images,
                    ImageUrlProvider.getInstance()
                )
            )
        }

        is AssetInfoItemPreview.SportEventInfoItemPreview -> {
            backgroundHelper.resetBackground()
            backgroundHelper.safelySetImage(ImageType(preview.info.backgroundUrl))
        }

        is CastAndCrewGridPreview -> {
            backgroundHelper.setDefaultState()
            backgroundHelper.safelySetImage(
                ImageUrls.resolveImageSource(
                    preview.info.people,
                    ImageSizeProvider.current()
                )
            )
        }

        is SeasonGridPreview -> {
            // Seasons only set the default state and set no image.
            backgroundHelper.setDefaultState()
        }

        is EpisodeGridBasePreview.EpisodePreview -> {
            backgroundHelper.setDefaultState()
            backgroundHelper.safelySetImage(ImageUrls.resolveImageSource(preview.images, ImageSizeProvider.current()))
        }

        is SecurityModeButtonPreviewItem -> showSecurityModeBackground()
        else -> backgroundHelper.resetBackground()
    }

    // Stored after the when so every branch above, including the menu check, still sees the
    // previous preview; it is set on each call that gets here, even when nothing changed.
    lastPreview = preview
}
