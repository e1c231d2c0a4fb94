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
import app.dialog.DialogWrapper
import com.kyivstar.tv.nonmarket.R
import fragments.GuidedStepBuilder

/**
 * Base dialog fragment whose content is Compose UI. onCreateDialog builds an untitled,
 * transparent, full-screen DialogWrapper with the NoDialogAnimation style. createContent returns a
 * ComposeView that calls bindContent(-1). After the view exists, onViewCreated commits a
 * GuidedStepBuilder on the child fragment manager, using fragmentTag as the stack name. Subclasses
 * supply bindContent and fragmentTag.
 */
abstract class ComposeDialogFragment : HiltDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logCreateDialog()
        return DialogWrapper(this, requireBaseActivity(), 4).apply {
            // Android requires window features to be requested before content is added to the
            // dialog, so this comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            window?.attributes?.windowAnimations = R.style.NoDialogAnimation
        }
    }

    /**
     * Because this is final, subclasses cannot swap the view and only provide the composable.
     */
    final override fun createContent(
        inflater: LayoutInflater, container: FrameLayout,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            bindContent(-1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated and reads fragmentTag, so the subclass value must be
        // ready by then.
        GuidedStepBuilder(childFragmentManager).apply {
            reorderingAllowed = true
            stackName(fragmentTag)
            commit()
        }
    }

    @Composable
    abstract fun bindContent(index: Int)

    abstract val fragmentTag: String
}
