package presenter

import com.bumptech.glide.request.RequestOptions
import resources.ResourceProvider

/** Glide options for the small portrait posters of the content cards: centre-cropped into the view. */
internal fun ResourceProvider.smallCenterPortraitImageOptions(): RequestOptions =
    RequestOptions.centerCropTransform()

/** Glide options for the small landscape images of the content cards: centre-cropped into the view. */
internal fun ResourceProvider.smallCenterLandscapeImageOptions(): RequestOptions =
    RequestOptions.centerCropTransform()
