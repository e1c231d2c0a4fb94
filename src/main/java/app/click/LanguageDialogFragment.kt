/*
 * Shows the language screen as a dialog by inflating a layout that holds a fragment container.
 * onCreateDialogView checks that the container with ID fragmentLanguage is present and throws
 * NullPointerException naming that ID if it is missing. It then wraps the root in the binding and
 * returns the binding's root. For analytics, the dialog reports itself as a general dialog named
 * by its class.
 */
package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import databinding.DialogLanguageBinding
import delegates.ViewBindingDelegate
import app.tvplatform.ViewUtils
import dialog.BaseDialogFragment

class LanguageDialogFragment : BaseDialogFragment() {
    private var binding: DialogLanguageBinding by ViewBindingDelegate(4)
    override fun getAnalyticModel(): AnalyticDialogModel = AnalyticDialogModel(
        AnalyticDialogType.GeneralDialog,
        LanguageDialogFragment::class.simpleName
    )

    override fun onCreateDialogView(
        inflater: LayoutInflater,
        container: FrameLayout,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_language, container, false)
        if (ViewUtils.findChildViewById(R.id.fragmentLanguage, view) as FragmentContainerView? == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragmentLanguage)}")
        }
        // The cast requires the inflated root view to be a FrameLayout.
        binding = DialogLanguageBinding(view as FrameLayout)
        return binding.root
    }
}
