/*
 * Provides a base for dialogs that cover the whole window. onCreateDialog builds a transparent,
 * full-size DialogWrapper whose back key calls handleBackPressed, and the final onCreateView
 * inflates a shared frame that subclasses fill through createContent. A key and Bundle stored by
 * setPendingResult are sent to resultListener when the dialog is dismissed, and the listener is
 * dropped in onDestroy.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager as f_2
import animationsetting.AnimationDisabled as NoAnimationSetting
import lifecycle.FragmentLifecycleLogger as SubscriptionRepository
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import dialogresult.DialogResultListener
import app.tvplatform.ViewUtils as ViewLookup

abstract class BaseFullScreenDialogFragment : BaseLifecycleLoggingFragment() {
    lateinit var animationSettingPreferences: AnimationSettingPreferencesImpl
    /**
     * Every lifecycle log call in the parent class reads this, so it must be set before onAttach;
     * reading it while unset throws UninitializedPropertyAccessException.
     */
    final override lateinit var fragmentLifecycleLogger: SubscriptionRepository
    /**
     * Not cleared after delivery, so a later dismiss sends the same pair again.
     */
    protected var pendingResult: Pair<String?, Bundle?>? = null
    var resultListener: DialogResultListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logCreateDialog()
        // The parent onCreateDialog is not called, so the create event is logged once, here.
        return DialogWrapper(this, requireBaseActivity()).apply {
            requestWindowFeature(1)
            // A transparent background and a -1 by -1 layout (MATCH_PARENT) let the window fill
            // the screen.
            window?.setBackgroundDrawable(ColorDrawable(0))
            val window1 = window
            if (window1 != null) {
                window1.setLayout(-1, -1)
            }
            val window2 = window
            val attributes = window2?.attributes
            if (attributes != null) {
                // Chooses the window animation from the current setting, so
                // animationSettingPreferences must be assigned by this point.
                attributes.windowAnimations = getAnimationStyle()
            }
        }
    }

    open fun isCancelableOnBack(): Boolean {
        return false
    }

    open fun getAnimationStyle(): Int {
        return if (animationSettingPreferences.currentSetting is NoAnimationSetting) R.style.NoDialogAnimation else R.style.DialogAnimation
    }

    fun isDialogShowing(): Boolean {
        val currentDialog = dialog
        return currentDialog != null && currentDialog.isShowing
    }

    open fun handleBackPressed(): Boolean {
        if (!isDialogShowing()) return false
        // When this returns true the key counts as handled but the dialog stays open; with the
        // default false, back dismisses it.
        if (isCancelableOnBack()) return true
        dismiss()
        return true
    }

    fun setPendingResult(key: String?, result: Bundle?) {
        pendingResult = key to result
    }

    fun showDialog(manager: f_2) {
        show(manager, this::class.simpleName)
    }

    /** Shows the dialog under the class's simple name, as [showDialog] does. */
    fun show(manager: f_2) {
        showDialog(manager)
    }

    abstract fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.dialog_full_screen, container, false)
        val fullScreenContainer = ViewLookup.findChildView(R.id.fullScreenDialogContainer, rootView) as FrameLayout?
        if (fullScreenContainer == null) {
            val resourceName = rootView.resources.getResourceName(R.id.fullScreenDialogContainer)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = rootView as ConstraintLayout
        val dialogContent = createContent(inflater, fullScreenContainer)
        // Only a view without a parent is added, because addView throws for a child that already
        // has one; a null result leaves the frame empty.
        if (dialogContent != null && dialogContent.parent == null) {
            fullScreenContainer.addView(dialogContent)
        }
        return root
    }

    override fun onDestroy() {
        resultListener = null
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Repeats the full-size layout each time the fragment starts.
                window.setLayout(-1, -1)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val result = pendingResult
        if (result != null) {
            val listener = resultListener
            // A null key becomes an empty string and a null Bundle becomes an empty Bundle;
            // nothing is sent once onDestroy has cleared the listener.
            listener?.onDialogResult(result.first.orEmpty(), result.second ?: Bundle())
        }
    }
}
