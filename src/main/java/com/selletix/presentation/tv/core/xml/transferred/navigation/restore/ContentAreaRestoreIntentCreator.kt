/*
 * Rebuilds a ContentAreaRestoreIntent from a Parcel by reading back the single ContentArea that
 * its writeToParcel stores.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.restore

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea

class ContentAreaRestoreIntentCreator: Parcelable.Creator<RestoreIntent.ContentAreaRestoreIntent> {

    override fun createFromParcel(parcel: Parcel): RestoreIntent.ContentAreaRestoreIntent {
        // The intent class's class loader is passed so the ContentArea class can be resolved while
        // unparcelling.
        val contentArea = parcel.readParcelable<ContentArea>(
            RestoreIntent.ContentAreaRestoreIntent::class.java.classLoader
        )
        // A null area in the parcel throws a NullPointerException here instead of producing an
        // intent without an area.
        return RestoreIntent.ContentAreaRestoreIntent(
            contentArea!!
        )
    }

    override fun newArray(size: Int): Array<RestoreIntent.ContentAreaRestoreIntent?> {
        return arrayOfNulls(size)
    }
}
