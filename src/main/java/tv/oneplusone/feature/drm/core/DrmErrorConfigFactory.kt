/*
 * Turns a DrmErrorBucket into the text and button actions for a DRM playback error, reading every
 * string from the given Context's resources. createErrorConfig is the entry point and delegates to
 * the two public builders. Only EXTERNAL_DISPLAY also depends on the platform profile fixed at
 * construction. No other state is kept, so each call builds a fresh configuration.
 */
package tv.oneplusone.feature.drm.core

import android.content.Context
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.PlatformType

class DrmErrorConfigFactory(
    private val context: Context,
    private val profile: PlatformType
) {

    fun createErrorConfig(bucket: DrmErrorBucket): DrmErrorFeatureConfiguration {
        // With no else branch, any new bucket value must be mapped here before the code compiles.
        return when (bucket) {
            DrmErrorBucket.VIDEO_NOT_AVAILABLE -> createVideoNotAvailableConfig()
            DrmErrorBucket.EXTERNAL_DISPLAY -> {
                // On MOBILE an external display shows the same favorites-only screen as an
                // unavailable video; only TV offers a retry.
                when (profile) {
                    PlatformType.MOBILE -> createVideoNotAvailableConfig()
                    PlatformType.TV -> {
                        // Labels and actions are paired by position: the primary button retries
                        // and the secondary adds to favorites.
                        DrmErrorFeatureConfiguration.TwoButton(
                            title = context.getString(R.string.error_video_external_display_title),
                            message = context.getString(R.string.error_video_external_display_message),
                            buttonLabel = context.getString(R.string.action_try_again),
                            secondaryButtonLabel = context.getString(R.string.action_add_to_favorites),
                            buttonAction = ButtonAction.TryAgain,
                            secondButtonAction = ButtonAction.AddToFavorite
                        )
                    }
                }
            }
            DrmErrorBucket.CANNOT_START_PLAYBACK -> createCannotStartConfig()
        }
    }

    fun createVideoNotAvailableConfig() = DrmErrorFeatureConfiguration.OneButton(
        title = context.getString(R.string.error_video_not_available_title),
        message = context.getString(R.string.error_video_security_message),
        buttonLabel = context.getString(R.string.action_add_to_favorites),
        buttonAction = ButtonAction.AddToFavorite
    )

    /**
     * This case only acknowledges the error with Ok, offering neither retry nor favorites.
     */
    fun createCannotStartConfig() = DrmErrorFeatureConfiguration.OneButton(
        title = context.getString(R.string.error_video_cannot_start_title),
        message = context.getString(R.string.error_video_retry_message),
        buttonLabel = context.getString(R.string.action_ok),
        buttonAction = ButtonAction.Ok
    )
}
