/*
 * Shows a full-screen dialog that explains a DRM playback failure. Content reads
 * DrmErrorNavigationData from the arguments and classifies its code and message as a wildfire,
 * player or unknown DrmError. It logs that error through the view model's errorReporter. It then
 * asks the view model's drmManager for a screen configuration chosen by the kind of error.
 * DrmErrorScreen renders the configuration, and both button callbacks are ButtonActionHandler
 * instances that post the pressed action to the parent fragment manager.
 */
package drm.error

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.drm.logging.DrmErrorLogData
import app.drm.logging.DrmErrorCodeLogData
import scaffold.ScreenScaffold
import app.dialog.AnalyticsFullScreenHiltDialog
import composehost.ComposeHost
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.ui.drm.DrmErrorNavigationData
import com.selletix.presentation.tv.error.core.DrmErrorViewModel
import com.ixdezo.android.domain.exception.DrmError
import com.ixdezo.android.domain.exception.DrmPlayerErrorFactory
import com.ixdezo.android.domain.exception.DrmWildfireErrorFactory
import tv.oneplusone.feature.drm.core.DrmErrorBucket
import tv.oneplusone.feature.drm.core.logging.PlaybackType
import tv.oneplusone.player.core.error.DrmPlaybackType

class DrmErrorDialogFragment : AnalyticsFullScreenHiltDialog(), ComposeHost {
    /**
     * Identifies this dialog to the analytics base class as a player dialog; the base class reads
     * it through getAnalyticDialog.
     */
    private val analyticDialogModel =
        AnalyticDialogModel(
            AnalyticDialogType.PlayerDialog,
            "DrmErrorDialogFragment",
        )

    /**
     * Fragment-scoped view model that supplies both errorReporter and drmManager.
     */
    private val viewModel: DrmErrorViewModel by viewModels()

    /**
     * The dialog body is a ComposeView that hosts this fragment's Content.
     */
    override fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View =
        ComposeView(requireContext()).apply { setContent { this@DrmErrorDialogFragment.Content() } }

    @Composable
    override fun Content() {
        // On API 33 and above the class-typed getParcelable overload is used, and older versions
        // use the generic one. If the argument is missing, a fallback with code -1, no asset id,
        // no message and VOD playback lets the dialog still render.
        val navigationData =
            (
                if (Build.VERSION.SDK_INT >= 33) {
                    requireArguments().getParcelable(
                        "key_error_navigation_data",
                        DrmErrorNavigationData::class.java,
                    )
                } else {
                    requireArguments().getParcelable<DrmErrorNavigationData>(
                        "key_error_navigation_data",
                    )
                }
            ) ?: DrmErrorNavigationData(-1, null, null, DrmPlaybackType.VOD)

        val playbackViewType = navigationData.drmPlaybackType
        // A missing asset id is logged as an empty string.
        val id = navigationData.assetId.orEmpty()
        val code = navigationData.errorCode
        val message = navigationData.errorMessage

        // Wildfire errors take precedence, then player errors; anything else is unknown.
        val wildfireError =
            DrmWildfireErrorFactory.createWildfireError(
                code,
                message,
            )

        // For example, a code that the wildfire factory reports as Wildfire.Unknown but the player
        // factory maps to Player.Generic yields Player.Generic. If both factories return Unknown,
        // DrmError.Unknown keeps the raw code and turns a null message into an empty string.
        val error =
            if (wildfireError !is DrmError.Wildfire.Unknown) {
                wildfireError
            } else {
                val playerError =
                    DrmPlayerErrorFactory.createPlayerError(
                        code,
                        message,
                    )

                if (playerError !is DrmError.Player.Unknown) {
                    playerError
                } else {
                    DrmError.Unknown(
                        code = code,
                        message = message.orEmpty(),
                    )
                }
            }

        // Only VOD maps to PlaybackType.VOD; every other DrmPlaybackType value is logged as LIVE.
        val playbackTypeParsed =
            when (playbackViewType) {
                DrmPlaybackType.VOD -> PlaybackType.VOD
                else -> PlaybackType.LIVE
            }

        // Wildfire and unknown errors are logged by code alone as DrmErrorCodeLogData. Player
        // errors use DrmErrorLogData, which also carries the message, with null turned into an
        // empty string.
        if (error is DrmError.Wildfire || error is DrmError.Unknown) {
            viewModel.errorReporter.log(
                DrmErrorCodeLogData(
                    code = error.code,
                    assetId = id,
                    streamType = playbackTypeParsed,
                ),
            )
        } else {
            viewModel.errorReporter.log(
                DrmErrorLogData(
                    errorCode = error.code,
                    assetId = id,
                    playbackType = playbackTypeParsed,
                    message = error.message.orEmpty(),
                ),
            )
        }

        val drmFeatureConfiguration =
            if (error is DrmError.Wildfire) {
                // Config, variant and security-level failures map to VIDEO_NOT_AVAILABLE, HDCP
                // failures to EXTERNAL_DISPLAY, and other wildfire errors to CANNOT_START_PLAYBACK.
                val bucket =
                    when (error) {
                        is DrmError.Wildfire.DrmConfigMissing,
                        is DrmError.Wildfire.NoCompatibleVariant,
                        is DrmError.Wildfire.SecurityLevelNotAllowed,
                        -> {
                            DrmErrorBucket.VIDEO_NOT_AVAILABLE
                        }

                        is DrmError.Wildfire.HdcpRequired -> {
                            DrmErrorBucket.EXTERNAL_DISPLAY
                        }

                        else -> {
                            DrmErrorBucket.CANNOT_START_PLAYBACK
                        }
                    }
                viewModel.drmManager.createErrorConfig(bucket)
            } else if (error is DrmError.Player) {
                // Player.Generic maps to CANNOT_START_PLAYBACK, while DeviceNotSupported and any
                // other player error map to VIDEO_NOT_AVAILABLE.
                val bucket =
                    when (error) {
                        is DrmError.Player.Generic -> {
                            DrmErrorBucket.CANNOT_START_PLAYBACK
                        }

                        is DrmError.Player.DeviceNotSupported -> {
                            DrmErrorBucket.VIDEO_NOT_AVAILABLE
                        }

                        else -> {
                            DrmErrorBucket.VIDEO_NOT_AVAILABLE
                        }
                    }
                viewModel.drmManager.createErrorConfig(bucket)
            } else {
                // Errors that are neither wildfire nor player, such as the DrmError.Unknown built
                // above, get drmManager's cannot-start configuration instead of a bucket-based
                // one.
                viewModel.drmManager.createCannotStartConfig()
            }

        // Index 0 serves the primary button and index 1 the secondary button. Back dismisses the
        // dialog without posting a fragment result.
        ScreenScaffold {
            DrmErrorScreen.DrmErrorContent(
                configuration = drmFeatureConfiguration,
                onButtonAction = ButtonActionHandler(this, 0),
                onSecondaryButtonAction = ButtonActionHandler(this, 1),
                onBackClick = { dismiss() },
            )
        }
    }

    /**
     * Returns the same model instance that was built when the fragment was constructed.
     */
    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticDialogModel
    }
}
