/*
 * Declares parcelable navigation actions, whose only case is the singleton SuccessLoginAction.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NavigationActionType : Parcelable {
    @Parcelize
    object SuccessLoginAction : NavigationActionType()
}
