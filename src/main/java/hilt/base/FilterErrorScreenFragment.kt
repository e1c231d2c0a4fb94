/*
 * Hosts FilterErrorFragment as a child inside a dialog container. It reports the same
 * "action_back" result with an empty Bundle both on back press and from execute. Its view is a
 * BrowseContainerBinding root. The child is placed once, with the no-results title and message
 * taken from string resources.
 */
package hilt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layout3.BrowseContainerBinding
import backpress.BackPressHandler
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class FilterErrorScreenFragment : InjectedFragment(), Action, BackPressHandler {

    /**
     * Built once per instance; dialogName is the class's simple name, "FilterErrorScreenFragment".
     */
    private val analyticModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = FilterErrorScreenFragment::class.simpleName
    )

    override fun onBackPressed(): Boolean {
        setResult("action_back", Bundle(), true)
        // Returns false after posting the result; what false means is decided by the
        // BackPressHandler caller.
        return false
    }

    override fun onCreateDialogView(
        inflater: LayoutInflater,
        container: FrameLayout,
        savedInstanceState: Bundle?
    ): View {
        return BrowseContainerBinding.inflate(inflater, container, false).rootLayout
    }

    override fun execute() {
        // execute injects dependencies first, then posts the same result as a back press.
        injectDependencies()
        setResult("action_back", Bundle(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on first creation. After a configuration change, the FragmentManager
        // restores the child itself, and replacing it again would build a fresh copy.
        if (savedInstanceState == null) {
            val title = getString(R.string.filter_error_no_results_title)
            val message = getString(R.string.filter_error_no_results_message)

            val transaction = childFragmentManager.beginTransaction()
            val fragment = FilterErrorFragment().apply {
                arguments = Bundle().apply {
                    putString(FilterErrorFragment.ARG_TITLE, title)
                    putString(FilterErrorFragment.ARG_MESSAGE, message)
                }
            }
            transaction.replace(R.id.container, fragment, null)
            transaction.commit()
        }
    }

    override fun getAnalyticModel(): AnalyticDialogModel {
        return analyticModel
    }
}
