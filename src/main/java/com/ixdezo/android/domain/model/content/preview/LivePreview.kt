/*
 * Holds a live channel's preview data as an AssetPreview implementation. It adds channel
 * numbering, catch-up and saved-day settings, and the current program. The current program's title
 * and finish time, and the selection flag, are vars, so callers can update them in place after
 * construction. isOutdated reads the stored finish time against the system clock on every call.
 */
package com.ixdezo.android.domain.model.content.preview

import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.content.ContentGroup

/**
 * The number, formattedNumber, isCatchupEnabled, isFavorite and ageRestriction parameters have no
 * defaults, so every caller must supply them.
 */
class LivePreview(
    override val uuid: String,
    override val provider: String,
    override val providerLogo: String,
    override val contentType: AssetPreview.ContentType,
    override val posterType: ContentGroup.PosterType,
    override val title: String,
    override val verticalImageUrl: String,
    override val previewUrl: String,
    override val horizontalImageUrl: String,
    override val purchaseState: AssetPreview.PurchaseState,
    override val progress: Int = 0,
    override val watched: Boolean = false,
    override val paymentLabelUiResponseData: PaymentLabelUiResponseData,

    override val trailerUrl: String? = null,
    override val posterUrl: String? = null,
    override val description: String? = null,
    override val pinProtected: Boolean = false,

    val number: Int,
    val formattedNumber: String,
    val isCatchupEnabled: Boolean,
    val isFavorite: Boolean,
    var currentProgram: String? = null,
    var currentProgramFinish: Long? = null,
    var isSelected: Boolean = false,
    val marking: String? = null,
    val channelType: ChannelType = ChannelType.IP,
    val cover: String? = null,
    val prerollUrl: String? = null,
    val isFastForwardEnabled: Boolean = true,
    val futureSavedDays: Int = 0,
    val pastSavedDays: Int = 0,
    val ageRestriction: Int?,
) : AssetPreview {

    /**
     * Check if current program finished
     *
     * @return true if [currentProgramFinish] is `null` or lower than system time.
     * false otherwise
     */
    fun isOutdated(): Boolean {
        // The let block always yields a Boolean, so the elvis fallback applies only when no finish
        // time is set; for example, finish 1000 with clock 2000 gives true, while clock 500 gives
        // false.
        return currentProgramFinish?.let {
            it < System.currentTimeMillis()
        } ?: true
    }
}
