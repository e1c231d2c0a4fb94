/*
 * Models the three kinds of state a navigation flow can restore: a VOD asset's details, a live
 * channel in a group, or a content area. It is one sealed Parcelable type, so any variant can be
 * written to a Parcel. Each variant writes its own fields and is paired with a separate
 * Parcelable.Creator class, exposed as CREATOR, that reads them back in the same order.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.restore

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.content.ContentArea
import com.brimetec.domain.navigation.GroupId

sealed class RestoreIntent : Parcelable {
    data class VodRestoreIntent(
        val assetDetailsMetaInfo: AssetDetailsMetaInfo
    ) : RestoreIntent() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VodRestoreIntent> = VodRestoreIntentCreator()
        }

        /**
         * Returns 0 because the written contents hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the meta info's fields directly, with no class name in front of them. That is why
         * VodRestoreIntentCreator reads them through the meta info's creator and not through
         * readParcelable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            assetDetailsMetaInfo.writeToParcel(dest, flags)
        }
    }

    data class LiveRestoreIntent(
        val groupId: GroupId,
        val channelId: AssetId,
        val groupName: String
    ) : RestoreIntent() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveRestoreIntent> = LiveRestoreIntentCreator()
        }

        override fun describeContents(): Int = 0

        /**
         * LiveRestoreIntentCreator depends on this exact order: group id, channel id, then group
         * name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(groupId, flags)
            dest.writeParcelable(channelId, flags)
            dest.writeString(groupName)
        }
    }

    data class ContentAreaRestoreIntent(
        val contentArea: ContentArea
    ) : RestoreIntent() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentAreaRestoreIntent> = ContentAreaRestoreIntentCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(contentArea, flags)
        }
    }
}
