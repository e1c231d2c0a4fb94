/*
 * Closed, parcelable set of actions a DRM error button can carry inside a parcelled error
 * configuration.
 */
package tv.oneplusone.feature.drm.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ButtonAction : Parcelable {
    @Parcelize
    data object AddToFavorite : ButtonAction

    @Parcelize
    data object Ok : ButtonAction

    @Parcelize
    data object TryAgain : ButtonAction
}
