package com.ixdezo.android.domain.model.content.preview

import com.ixdezo.android.domain.model.content.ContentGroup

/**
 * Domain model for PODs asset representation
 *
 * @property uuid (not null) - the PODs unique id
 * @property posterType (not null) - type of the PODs poster
 * @property contentType (not null) - type of the content PODs belongs to
 * @property title (not null) - the PODs title
 * @property previewUrl (not null) - an url of the PODs preview
 * @property purchaseState (not null) - the PODs purchase state
 * @property progress the PODs watching progress
 * @property provider the PODs provider
 * @property verticalImageUrl url of the pods vertical image
 * @property description the PODs description
 * @property pinProtected has the pods pin protection
 */
open class VodPreview(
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
) : AssetPreview
