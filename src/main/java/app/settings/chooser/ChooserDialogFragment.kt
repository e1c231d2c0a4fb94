/*
 * Hosts a full-screen settings chooser whose screen and state come from the view model a subclass
 * returns. The chooser is drawn with Compose inside the screen scaffold, and each new state and
 * each chosen option goes to onChange and onChecked for analytics. Each resume sends the view
 * model's block analytics, and its events are turned into onAction calls that show a toast, open
 * live playback or close the dialog.
 */
package app.settings.chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.payment3.AnalyticsDialog
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.tv.ui.settings.preferences.chooser.BaseSettingChooserViewModel
import homenavigation.FallbackHomeContentNavigation as GlobalNavigation
import settings.SettingsAction
import androidx.compose.runtime.Composable
import com.ixdezo.tv.ui.settings.preferences.chooser.SettingChooserScreen
import scaffold.ScreenScaffold

abstract class ChooserDialogFragment : HiltBaseFragment(), AnalyticsDialog {

    /**
     * The dialog name comes from the runtime class, so each subclass reports its own class name.
     */
    override val analyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.SettingDialog,
        dialogName = this::class.simpleName
    )

    /**
     * This must be set before any event reaches onAction, because reading it earlier throws.
     */
    lateinit var globalNavigation : GlobalNavigation

    abstract fun chooserViewModel(): BaseSettingChooserViewModel

    /**
     * Being final, this keeps subclasses from replacing the Compose chooser with another view.
     */
    final override fun createContent(inflater: LayoutInflater, container: FrameLayout): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ChooserContent()
            }
        }
    }

    /**
     * The chooser section in the screen scaffold; new states and chosen options go to the
     * analytics callbacks (ChooserSectionLambda is its compiled form).
     */
    @Composable
    private fun ChooserContent() {
        ScreenScaffold {
            SettingChooserScreen(chooserViewModel(), { onChange(it) }, { onChecked(it) })
        }
    }

    /**
     * This runs on every resume, so coming back to the dialog sends the block analytics again.
     */
    final override fun onResume() {
        super.onResume()
        chooserViewModel().sendBlockAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so observation stops when the view is destroyed; an event
        // that is not a SettingsAction fails the cast.
        chooserViewModel().events.observe(viewLifecycleOwner) {
            onAction(it as SettingsAction)
        }
    }
}
