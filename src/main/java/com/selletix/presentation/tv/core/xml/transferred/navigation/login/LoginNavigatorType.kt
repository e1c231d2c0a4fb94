/*
 * A closed set of six singleton destination cases that can be put in a Bundle as one Parcelable
 * value and matched exhaustively in a when expression.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LoginNavigatorType : Parcelable {
    @Parcelize
    data object AdultContent : LoginNavigatorType()

    @Parcelize
    data object Home : LoginNavigatorType()

    @Parcelize
    data object Live : LoginNavigatorType()

    @Parcelize
    data object PromoCode : LoginNavigatorType()

    @Parcelize
    data object Undefined : LoginNavigatorType()

    @Parcelize
    data object VodPlayback : LoginNavigatorType()
}
