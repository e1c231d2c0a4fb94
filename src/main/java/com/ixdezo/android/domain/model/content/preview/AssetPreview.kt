package com.ixdezo.android.domain.model.content.preview

import com.ixdezo.android.domain.model.content.ContentGroup

/**
 * Common read-only view of previewable content; purchaseState tells whether it can be opened.
 */
interface AssetPreview {
    val uuid: String
    val title: String
    val description: String
    val posterUrl: String
    val provider: String
    val providerLogo: String
    val progress: Int
    val contentType: ContentType
    val previewUrl: String
    val horizontalImageUrl: String
    val verticalImageUrl: String
    val trailerUrl: String
    val paymentLabelUiResponseData: PaymentLabelUiResponseData
    val watched: Boolean
    val posterType: ContentGroup.PosterType
    val pinProtected: Boolean
    val purchaseState: PurchaseState

    enum class ContentType {
        VOD,
        SERIES,
        LIVE_CHANNEL,
        SPORT_EVENT,
        CAST_AND_CREW,
        NONE
    }

    enum class PurchaseState {
        AVAILABLE,
        BLOCKED,
        UNKNOWN
    }
}
