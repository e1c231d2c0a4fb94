/*
 * Describes a previewable event item, which carries every field of a VOD preview (forwarded to the
 * VodPreview constructor in the same order) plus the event's state, airing time and duration.
 */
package com.ixdezo.android.domain.model.content.preview

import com.ixdezo.android.domain.model.content.ContentGroup

/**
 * Optional fields default to null, and pinProtected to false, so callers supply only the required
 * preview values and the three event fields at the end.
 */
data class EventPreview(
    override val uuid: String,
    override val posterType: ContentGroup.PosterType,
    override val contentType: AssetPreview.ContentType,
    override val title: String,
    override val provider: String,
    override val providerLogo: String,
    override val purchaseState: AssetPreview.PurchaseState,
    override val verticalImageUrl: String,
    override val previewUrl: String,
    override val horizontalImageUrl: String,
    override val progress: Int,
    override val watched: Boolean,
    override val paymentLabelUiResponseData: PaymentLabelUiResponseData,
    override val trailerUrl: String? = null,
    override val posterUrl: String? = null,
    override val description: String? = null,
    override val pinProtected: Boolean = false,
    val eventState: EventState,
    val eventAiringTime: Long,
    val duration: Long
) : VodPreview(
    uuid,
    posterType,
    contentType,
    title,
    provider,
    providerLogo,
    purchaseState,
    verticalImageUrl,
    previewUrl,
    horizontalImageUrl,
    progress,
    watched,
    paymentLabelUiResponseData,
    trailerUrl,
    posterUrl,
    description
)
