/*
 * Shows a dialog confirming a successful reconnection, with a button that leads to a speed test.
 * onCreateDialogView inflates the layout, checks that six required child views exist and stores
 * the binding. onViewCreated then attaches the button's click listener, and onStart gives the
 * button focus, so both depend on that binding being set first. The dialog reports itself to
 * analytics through one fixed model.
 */
package app.tv.reconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BrowseFrameLayout
import app.analytics2.AnalyticsProvider
import app.click.ActionClickListener
import app.tvplatform.ViewUtils
import app.ui.binding.DialogSuccessfulReconnectionBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class ReconnectionSuccessDialog : HiltInjectedDialog(), AnalyticsProvider {
    private lateinit var binding: DialogSuccessfulReconnectionBinding

    /**
     * Built once per instance and returned unchanged by getAnalyticDialog; the name it carries is
     * the class's simple name.
     */
    private val analyticModel =
        AnalyticDialogModel(AnalyticDialogType.GeneralDialog, ReconnectionSuccessDialog::class.simpleName)

    override fun onCreateDialogView(
        inflater: LayoutInflater,
        layout: FrameLayout,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to layout, so the returned root is placed by the caller.
        val view = inflater.inflate(R.layout.dialog_successful_reconnection, layout, false)
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = R.id.SpeedTestSupportNumber
        // Each step sets missingId before checking the next view, so the first absent view in this
        // order is the one named in the error.
        if ((ViewUtils.findChildViewById(R.id.SpeedTestSupportNumber, view) as AppCompatTextView?) != null) {
            missingId = R.id.browseSpeedTestContainer
            if ((ViewUtils.findChildViewById(R.id.browseSpeedTestContainer, view) as BrowseFrameLayout?) != null) {
                missingId = R.id.divider
                val divider = ViewUtils.findChildViewById(R.id.divider, view)
                if (divider != null) {
                    missingId = R.id.goToSpeedTest
                    val goToSpeedTest = ViewUtils.findChildViewById(R.id.goToSpeedTest, view) as AppCompatButton?
                    if (goToSpeedTest != null) {
                        missingId = R.id.speedTestSupportTitle
                        if ((ViewUtils.findChildViewById(R.id.speedTestSupportTitle, view) as AppCompatTextView?) != null) {
                            missingId = R.id.successfulReconnectionHeader
                            if ((ViewUtils.findChildViewById(R.id.successfulReconnectionHeader, view) as AppCompatTextView?) != null) {
                                // Reached only when all six views exist; the root must be a
                                // ConstraintLayout or this cast throws.
                                val root = view as ConstraintLayout
                                this.binding = DialogSuccessfulReconnectionBinding(root, divider, goToSpeedTest, 3)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // For example, if the divider is absent, missingId is still R.id.divider and the message
        // carries that resource's full name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Requests focus on the button before super.onStart; binding must already be set by
     * onCreateDialogView or the lateinit access throws.
     */
    override fun onStart() {
        (binding.goToSpeedTest as AppCompatButton).requestFocus()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.goToSpeedTest as AppCompatButton).setOnClickListener(ActionClickListener(this, 10))
    }

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticModel
}
