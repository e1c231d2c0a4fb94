/*
 * Holds the data for one expanded TV content preview: text blocks, playback progress,
 * availability, rating, and PIN and viewing-permission state. It is used as a widget preview, a
 * content item and a Parcelable. writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR sends Android's unparceling to that
 * constructor.
 */
package com.selletix.presentation.tv.core.recycler.view.core.domain

import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.e_2
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.content.ContentGroup
import app.image2.ImageUrlProvider
import app.content2.ContentItem
import com.lordeLio.dto.ImageEntity as LiveIcon

data class CalveVioPreview(
    override val id: String,
    val providerName: String,
    val assetType: AssetType,
    val images: List<LiveIcon>,
    val title: String,
    val content: SpannableBuilder,
    val plot: String,
    val lastLocation: Int,
    val duration: Int,
    val availability: String,
    val availabilityColor: Int,
    val episodeNumber: Int? = null,
    val channelLogo: String? = null,
    val playInfo: SpannableBuilder,
    val ratingInfo: SpannableBuilder,
    val purchased: Boolean,
    val ageRating: String,
    val pinProtected: Boolean,
    override val contentGroupId: String,
    val contentGroupType: ContentGroup.Type,
    val isOnboarding: Boolean,
    val pinValidated: Boolean?,
    val viewingPermitted: Boolean?,
    val contentForAutoPlayNextMovie: SpannableBuilder,
    val watched: Boolean,
    val previewType: CalveVioPreviewType = CalveVioPreviewType.BASELINE
) : WidgetPreviewExpanded, Parcelable, ContentItem {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and writeToParcel
     * skips it; an unparcelled instance always starts collapsed.
     */
    var expanded: Boolean = false

    /**
     * Maps the asset type through updateTypeForTV first, then lowercases its JSON name.
     */
    override val type: String
        get() = AssetType.updateTypeForTV(assetType).jsonName.lowercase()

    /** Adult content: the asset is watched only after the PIN (pinProtected). */
    val isAdult: Boolean
        get() = pinProtected

    fun getImageUrl(imageWidth: Int, imageHeight: Int, imageUrlResolver: ImageUrlProvider) =
        e_2.U(assetType, imageWidth, imageHeight, providerName, images, imageUrlResolver)

    /**
     * Every read must match writeToParcel's order and kind exactly, because one shifted read
     * misaligns every field after it. Strings read with "as String" must have been written
     * non-null; channelLogo is the only string read as nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        AssetType.valueOf(parcel.readString() as String),
        // images are stored as a count followed by each parcelable
        List(parcel.readInt()) { parcel.readParcelable<LiveIcon>(LiveIcon::class.java.classLoader) as LiveIcon },
        parcel.readString() as String,
        parcel.readParcelable<SpannableBuilder>(SpannableBuilder::class.java.classLoader) as SpannableBuilder,
        parcel.readString() as String,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable<SpannableBuilder>(SpannableBuilder::class.java.classLoader) as SpannableBuilder,
        parcel.readParcelable<SpannableBuilder>(SpannableBuilder::class.java.classLoader) as SpannableBuilder,
        parcel.readInt() == 1,
        parcel.readString() as String,
        parcel.readInt() == 1,
        parcel.readString() as String,
        ContentGroup.Type.valueOf(parcel.readString() as String),
        parcel.readInt() == 1,
        if (parcel.readInt() == 0) null else parcel.readInt() == 1,
        if (parcel.readInt() == 0) null else parcel.readInt() == 1,
        parcel.readParcelable<SpannableBuilder>(SpannableBuilder::class.java.classLoader) as SpannableBuilder,
        parcel.readInt() == 1,
        CalveVioPreviewType.valueOf(parcel.readString() as String)
    )

    /**
     * Nullable Int and Boolean fields use a presence marker: 0 alone means null, and 1 is followed
     * by the value. For example, pinValidated = false writes 1 then 0, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(providerName)
        // Enums are stored by constant name and restored with valueOf, which throws if the name is
        // unknown.
        parcel.writeString(assetType.name)
        // The count comes first so the reader knows how many parcelables follow.
        parcel.writeInt(images.size)
        for (image in images) parcel.writeParcelable(image, flags)
        parcel.writeString(title)
        parcel.writeParcelable(content, flags)
        parcel.writeString(plot)
        parcel.writeInt(lastLocation)
        parcel.writeInt(duration)
        parcel.writeString(availability)
        parcel.writeInt(availabilityColor)
        if (episodeNumber == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(episodeNumber) }
        parcel.writeString(channelLogo)
        parcel.writeParcelable(playInfo, flags)
        parcel.writeParcelable(ratingInfo, flags)
        parcel.writeInt(if (purchased) 1 else 0)
        parcel.writeString(ageRating)
        parcel.writeInt(if (pinProtected) 1 else 0)
        parcel.writeString(contentGroupId)
        parcel.writeString(contentGroupType.name)
        parcel.writeInt(if (isOnboarding) 1 else 0)
        if (pinValidated == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (pinValidated) 1 else 0) }
        if (viewingPermitted == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (viewingPermitted) 1 else 0) }
        parcel.writeParcelable(contentForAutoPlayNextMovie, flags)
        parcel.writeInt(if (watched) 1 else 0)
        parcel.writeString(previewType.name)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CalveVioPreview> = object : Parcelable.Creator<CalveVioPreview> {
            override fun createFromParcel(parcel: Parcel) = CalveVioPreview(parcel)
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<CalveVioPreview>(size)
        }
    }
}
