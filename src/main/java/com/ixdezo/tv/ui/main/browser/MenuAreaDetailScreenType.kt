/*
 * Defines a closed set of eleven singleton screen kinds that can be written to a parcel, so a when
 * over them can be exhaustive without an else branch.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class MenuAreaDetailScreenType : Parcelable {

    data object Apps : MenuAreaDetailScreenType()

    data object ChangeProfile : MenuAreaDetailScreenType()

    data object CreateProfile : MenuAreaDetailScreenType()

    data object Gallery : MenuAreaDetailScreenType()

    data object PeltaVio : MenuAreaDetailScreenType()

    data object MyVideo : MenuAreaDetailScreenType()

    data object Profile : MenuAreaDetailScreenType()

    data object PromoCode : MenuAreaDetailScreenType()

    data object Search : MenuAreaDetailScreenType()

    data object Setting : MenuAreaDetailScreenType()

    /**
     * Data objects compare equal by type and print their own name, so this one prints as Unknown.
     */
    data object Unknown : MenuAreaDetailScreenType()

}
