package com.selletix.presentation.tv.core.api.domain.models.toast

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class representing the parameters required to display a toast.
 *
 * @property toastText The text content for the toast.
 * @property disposeTimeInMillis The time in milliseconds after which the toast should be disposed.
 * @property padding The padding around the toast content.
 * @property toastType The type of the toast.
 */
@Parcelize
data class ToastNavigationData(
    val toastText: String = "",
    val disposeTimeInMillis: Long = 5000,
    val padding: Int = 16,
    val toastType: ToastType
) : Parcelable
