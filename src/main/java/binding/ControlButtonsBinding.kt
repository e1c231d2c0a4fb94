package binding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment

/** Views of view_control_glue_buttons: the live player's control buttons and their containers. */
class ControlButtonsBinding(
    val root: ConstraintLayout,
    val centerContainer: FrameLayout,
    val epgBtn: AppCompatButton,
    val favouritesBtn: AppCompatButton,
    val liveBtn: AppCompatButton,
    val settingsBtn: AppCompatButton,
    val startContainer: FrameLayout,
    val startOverBtn: AppCompatButton,
    val tiredOfAdsBtn: AppCompatButton,
    val tiredOfAdsCloseBtn: AppCompatButton
) {
    /** The container of the live and start-over buttons. */
    val liveButtonsFrame: FrameLayout get() = startContainer

    /** The container of the favourites, EPG and settings buttons. */
    val actionButtonsRow: FrameLayout get() = centerContainer
}

/** The live control glue's buttons, as its button list reads them. */
val LiveControlGlueFragment.binding: ControlButtonsBinding? get() = buttonsBinding
