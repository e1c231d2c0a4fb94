/*
 * Closed set of three parcelable singleton markers, so a value can be written into a Bundle and
 * read back as the same kind.
 */
package com.selletix.presentation.tv.core.recycler.view.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FocusedAdapterType : Parcelable {

    @Parcelize
    data object VerticalAdapterType : FocusedAdapterType()

    @Parcelize
    data object HorizontalType : FocusedAdapterType()

    @Parcelize
    data object SecurityModeAdapterType : FocusedAdapterType()
}
