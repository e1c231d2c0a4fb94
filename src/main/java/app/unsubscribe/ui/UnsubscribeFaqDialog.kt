/*
 * Shows one of two unsubscribe FAQ layouts, picked by a boolean argument, and dismisses itself
 * when its close button is clicked. newInstance stores the flag in the arguments bundle, and
 * onCreateDialogView reads it through the lazy property.
 */
package app.unsubscribe.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.kyivstar.tv.nonmarket.databinding.DialogUnsubscribeKsUserFaqBinding
import com.kyivstar.tv.nonmarket.databinding.DialogUnsubscribeNonksUserFaqBinding
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import dialog.BaseDialogFragment
import kotlin.LazyThreadSafetyMode

class UnsubscribeFaqDialog : BaseDialogFragment() {

    /**
     * Reports the dialog as a general dialog named after this class.
     */
    override fun getAnalyticModel(): AnalyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = UnsubscribeFaqDialog::class.simpleName
    )

    /**
     * Read once on first access, without synchronization. requireArguments throws if no bundle was
     * set, and a missing key yields false, which picks the non-Kyivstar layout.
     */
    private val isKyivstarUser: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(ARGUMENT_IS_UPA_USER, false)
    }

    /**
     * Inflates with attachToRoot false and returns the root view; both branches wire their close
     * button the same way.
     */
    override fun onCreateDialogView(inflater: LayoutInflater, layout: FrameLayout, bundle: Bundle?): View {
        return if (isKyivstarUser) {
            DialogUnsubscribeKsUserFaqBinding.inflate(inflater, layout, false).apply {
                closeButton.bindClickListeners()
            }.root
        } else {
            DialogUnsubscribeNonksUserFaqBinding.inflate(inflater, layout, false).apply {
                closeButton.bindClickListeners()
            }.root
        }
    }

    /**
     * The qualified this is needed because a bare this inside this extension refers to the View,
     * not the dialog.
     */
    private fun View.bindClickListeners() {
        setOnClickListener { this@UnsubscribeFaqDialog.dismiss() }
    }

    companion object {
        // The key the dialog's view factory reads the flag under.
        const val ARGUMENT_IS_UPA_USER = "is_upa_user"

        /** The FAQ for a UPA (Kyivstar) user when [isUpa], else the one for other users. */
        fun newInstance(isUpa: Boolean): UnsubscribeFaqDialog = UnsubscribeFaqDialog().apply {
            // Set before the fragment is shown, so the flag is there when the view is created.
            arguments = Bundle().apply { putBoolean(ARGUMENT_IS_UPA_USER, isUpa) }
        }
    }
}
