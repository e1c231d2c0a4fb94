/*
 * Parcelable description of a DRM error screen. Title, message and primary action are shared, and
 * OneButton or TwoButton add the button labels.
 */
package tv.oneplusone.feature.drm.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface DrmErrorFeatureConfiguration : Parcelable {
    val title: String
    val message: String
    val buttonAction: ButtonAction

    @Parcelize
    data class OneButton(
        override val title: String,
        override val message: String,
        val buttonLabel: String,
        override val buttonAction: ButtonAction
    ) : DrmErrorFeatureConfiguration

    /**
     * The second label and action exist only here, so callers must check the type to render them.
     */
    @Parcelize
    data class TwoButton(
        override val title: String,
        override val message: String,
        val buttonLabel: String,
        val secondaryButtonLabel: String,
        override val buttonAction: ButtonAction,
        val secondButtonAction: ButtonAction
    ) : DrmErrorFeatureConfiguration
}
