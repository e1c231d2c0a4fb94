package com.ixdezo.tv.ui.details.assetDetails

import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix

/**
 * A related title of the details screen as the VOD row's card shows it (the row's cards bind CalveVioPreview): its
 * id, type, images, name, plot, progress, age rating and purchase state.
 */
internal fun SelsaLix.toRelatedPreview(): CalveVioPreview = CalveVioPreview(
    id = id,
    providerName = providerName,
    assetType = assetType,
    images = images,
    title = name,
    content = SpannableBuilder(),
    plot = plot,
    lastLocation = lastLocation,
    duration = duration,
    availability = "",
    availabilityColor = -1,
    playInfo = SpannableBuilder(),
    ratingInfo = SpannableBuilder(),
    purchased = isPurchased == true,
    ageRating = parentalRating.value.orEmpty(),
    pinProtected = pinProtected,
    contentGroupId = "RelatedRow",
    contentGroupType = ContentGroup.Type.UNDEFINED,
    isOnboarding = false,
    pinValidated = null,
    viewingPermitted = paymentLabel.viewingPermitted,
    contentForAutoPlayNextMovie = SpannableBuilder(),
    watched = false,
)
