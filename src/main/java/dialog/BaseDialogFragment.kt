/*
 * Shows a full-screen dialog that cannot be cancelled, built from a shared right-side layout with
 * a subclass-supplied view placed inside its dialogContainer frame. onCreateDialog sets up the
 * transparent full-screen window, onCreateView checks that both container frames exist, wraps them
 * in the binding and adds the subclass view, and onStart applies the full-screen size again.
 * Results pass through pendingResult: setResult either stores a result or delivers it at once, and
 * onDismiss hands whatever is pending to resultListener, which is cleared when the view is
 * destroyed.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.dialog.DialogWrapper
import androidx.constraintlayout.widget.ConstraintSet as LayoutConstraintSet
import app.tvplatform.ViewUtils
import app.ui.binding.PromotionalProductCardBinding
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import dialogresult.DialogResultListener
import com.kyivstar.tv.nonmarket.R

abstract class BaseDialogFragment : CoreDialogFragment() {
    var resultListener: DialogResultListener? = null
    lateinit var layout: PromotionalProductCardBinding

    /**
     * Defaults to the closed event with an empty bundle, so a dismissal with no prior setResult
     * still reports EVENT_DIALOG_CLOSED.
     */
    var pendingResult: Pair<String, Bundle?> = Pair(EVENT_DIALOG_CLOSED, Bundle())

    open fun isDismissible(): Boolean = false

    open fun getAnalyticModel(): AnalyticDialogModel = AnalyticDialogModel.EMPTY

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onPrepareDialog runs before the DialogWrapper is built, so subclass preparation comes
        // before any window setup.
        onPrepareDialog()
        return DialogWrapper(this, requireBaseActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            // With cancellation off, the back key does not dismiss the dialog; closing goes
            // through dismissSafely or onCloseRequested.
            setCancelable(false)
        }
    }

    final fun dismissSafely() {
        // runCatching swallows any exception thrown by dismiss(), so callers never see it.
        runCatching { dismiss() }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.dialog_right_side, container, false)
        // Starts at dialogContainer and switches to fullScreenDialogContainer only after the first
        // lookup succeeds, so the exception below names the first view that is absent.
        var missingViewId = R.id.dialogContainer
        val dialogContainer = ViewUtils.findChildViewById(R.id.dialogContainer, rootView) as FrameLayout?
        if (dialogContainer != null) {
            missingViewId = R.id.fullScreenDialogContainer
            if ((ViewUtils.findChildViewById(R.id.fullScreenDialogContainer, rootView) as FrameLayout?) != null) {
                // fullScreenDialogContainer only has to exist; the binding gets dialogContainer
                // and the root cast to ConstraintLayout, and that cast throws if the root has
                // another type.
                layout = PromotionalProductCardBinding(6, dialogContainer, rootView as ConstraintLayout)

                val dialogView = onCreateDialogView(inflater, dialogContainer, savedInstanceState)
                // A view that already has a parent is skipped, because addView would throw for it;
                // if the subclass returns null, the container stays empty.
                if (dialogView != null && dialogView.parent == null) {
                    (layout.view as FrameLayout).addView(dialogView)
                }

                return layout.root as ConstraintLayout
            }
        }
        val resourceName = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    open fun onCloseRequested() {
        dismissSafely()
    }

    final override fun onDestroyView() {
        // Cleared before super, so a dismissal reported after this point delivers nothing to the
        // listener.
        resultListener = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val pendingResultPair = pendingResult

        // A null bundle is replaced with an empty one, so the listener always receives a non-null
        // Bundle.
        resultListener?.onDialogResult(pendingResultPair.first, pendingResultPair.second ?: Bundle())
    }

    abstract fun onCreateDialogView(
        inflater: LayoutInflater,
        container: FrameLayout,
        savedInstanceState: Bundle?
    ): View?

    fun setResult(
        requestId: String,
        result: Bundle?,
        dismiss: Boolean,
    ) {
        // Example: setResult("pay", b, false) followed by a dismissal makes onDismiss deliver
        // ("pay", b).
        pendingResult = Pair(requestId, result)
        // With dismiss true, the result goes out at once and pendingResult is reset; this method
        // does not call dismiss, so a later onDismiss reports the closed event instead of
        // requestId.
        if (dismiss) {
            resultListener?.onDialogResult(requestId, result ?: Bundle())
            pendingResult = Pair(EVENT_DIALOG_CLOSED, Bundle())
        }
    }

    fun applyAlpha(alpha: Float) {
        // Inclusive bounds: 1.5 or -0.1 returns with no change.
        if (alpha < MIN_ALPHA || alpha > MAX_ALPHA) return

        LayoutConstraintSet()
            .apply {
                // Cloning copies the root's current constraints, so applying them back changes
                // only the container's alpha; layout must already be set by onCreateView, or
                // lateinit access throws.
                clone(layout.root as ConstraintLayout)
                getConstraint((layout.view as FrameLayout).id).propertySet.alpha = alpha
                applyTo(layout.root as ConstraintLayout)
            }
    }

    fun show(fragmentManager: FragmentManager) {
        // The runtime subclass's simple name becomes the fragment tag.
        show(fragmentManager, this@BaseDialogFragment::class.simpleName)
    }

    companion object {

        private const val MIN_ALPHA = 0.0f
        private const val MAX_ALPHA = 1.0f
        private const val EVENT_DIALOG_CLOSED = "action_dialog_closed"
    }

    init {
        isCancelable = false
        dialog?.setCancelable(false)
    }
}
