package com.selletix.presentation.tv.core.api.domain.models.toast

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed class representing different types of toasts.
 *
 * Each subclass provides specific content for the toast.
 */
sealed class ToastType() : Parcelable {
    /**
     * Class representing a toast with a link type.
     *
     * @property title The title of the toast.
     * @property subtitle The subtitle text.
     * @property linkResId The link resource ID.
     */
    @Parcelize
    data class WithLinkType(val title: String, val subtitle: String, val linkResId: Int?): ToastType()

    /**
     * Class representing a toast with a profile type.
     *
     * @property profileImage The profile image.
     * @property profileName The name of the profile.
     */
    @Parcelize
    data class ProfileType(val profileImage: String, val profileName: String): ToastType()

    /**
     * Object representing a notification toast type.
     */
    @Parcelize
    data object NotificationType: ToastType()

    /**
     * Object representing a thank you toast type.
     */
    @Parcelize
    data object ThankType: ToastType()

    /**
     * Object representing an error toast type.
     */
    @Parcelize
    data object ErrorType: ToastType()

    /**
     * Object representing an empty toast type.
     */
    @Parcelize
    data object EmptyType: ToastType()

    /**
     * Object representing an information toast type.
     */
    @Parcelize
    data object InformationType: ToastType()
}
