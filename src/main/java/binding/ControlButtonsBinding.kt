package binding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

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
)
