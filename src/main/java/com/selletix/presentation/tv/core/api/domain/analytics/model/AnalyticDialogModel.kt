/*
 * Parcelable analytics record for a dialog, pairing its type and name with optional extra fields
 * that default to null.
 */
package com.selletix.presentation.tv.core.api.domain.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticDialogModel(
    val analyticDialogType: AnalyticDialogType,
    val dialogName: String?,
    val additionalParam: String? = null,
    val areaId: String? = null,
    val additionalLogInfo: String? = null,
) : Parcelable {
    companion object {
        /**
         * Default instance with the None type, an empty name and every optional field null.
         */
        val EMPTY = AnalyticDialogModel(AnalyticDialogType.None, "")
    }
}
