/*
 * Carries a ContentArea and a boolean flag together as one parcelable value with data-class
 * equality and copy.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuAreaFragmentNavigationData(
    val contentArea: ContentArea,
    val needRequestContentAreaInfo: Boolean
): Parcelable
