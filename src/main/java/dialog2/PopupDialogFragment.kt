package dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.DialogWrapper
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R
import fragments.GuidedStepBuilder

/**
 * Base dialog fragment that inflates dialog_popup and hosts Compose content in its
 * errorViewContainer. Every lifecycle override here is final, so subclasses only supply
 * bindContent and fragmentTag. The dialog is an untitled, transparent, full-screen DialogWrapper
 * built with the constant 5. onViewCreated commits a GuidedStepBuilder on the child fragment
 * manager, using fragmentTag as the stack name.
 */
abstract class PopupDialogFragment : HiltFinalDialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logCreateDialog()
        return DialogWrapper(this, requireBaseActivity(), 5).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            window?.attributes?.windowAnimations = R.style.NoDialogAnimation
        }
    }

    final override fun createContent(inflater: LayoutInflater, container: FrameLayout): View {
        // With attachToRoot false, the inflated tree is returned to the caller rather than added
        // to container here.
        val view: View = inflater.inflate(R.layout.dialog_popup, container, false)
        val errorViewContainer =
            ViewUtils.findChildViewById(R.id.errorViewContainer, view) as ComposeView?
        if (errorViewContainer == null) {
            // The message names the missing view by its full resource name, which makes a layout
            // that lacks the view fail loudly.
            val missingId = view.resources.getResourceName(R.id.errorViewContainer)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // This throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout

        // The composition survives detach and reattach and is disposed only when the view tree's
        // lifecycle owner is destroyed.
        errorViewContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        errorViewContainer.setContent {
            bindContent(-1)
        }
        return root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GuidedStepBuilder(childFragmentManager).apply {
            reorderingAllowed = true
            // This reads fragmentTag after super.onViewCreated, so the subclass value must be set
            // by then.
            stackName(fragmentTag)
            commit()
        }
    }

    @Composable
    abstract fun bindContent(index: Int)

    abstract val fragmentTag: String
}
