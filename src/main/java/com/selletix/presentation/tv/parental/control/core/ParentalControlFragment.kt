/*
 * Shows the parental-control screen as a dialog fragment built in Compose from the view model's
 * state, and turns the view model's one-off actions into a pending result followed by dismissal. A
 * Confirmed action reports "parental_control_confirmed", while back presses and the NavigateBack
 * and CloseScreen actions report "parental_control_cancelled". The shared visibility flag is true
 * from onStart until onStop.
 */
package com.selletix.presentation.tv.parental.control.core

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import javax.inject.Inject
import parental.ParentalControlVisibility
import app.focus.ParentalControlBaseFragment
import control.ParentalControlSettings as Settings
import parentalcontrol.Confirmed
import parentalcontrol.ParentalControlAction

class ParentalControlFragment : ParentalControlBaseFragment() {
    @Inject lateinit var settings: Settings

    @Inject lateinit var parentalControlVisibility: ParentalControlVisibility

    /**
     * Fully qualified class name, returned as the screen tag.
     */
    private val fragmentTag = ParentalControlFragment::class.java.name

    private val viewModel: ParentalControlViewModel by viewModels()

    private val analyticDialogModel =
        AnalyticDialogModel(
            AnalyticDialogType.PurchaseDialog,
            ParentalControlFragment::class.simpleName,
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Lets the dialog window lay out over the whole screen, not only the area inside system
        // decorations.
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
    }

    override fun handleBackPressed(): Boolean {
        // If no dialog is showing, returns false so the back press stays unhandled here.
        if (!isDialogShowing()) {
            return false
        }

        // Gives the same cancelled result as the NavigateBack and CloseScreen actions, so a back
        // press and the screen's own close look alike to listeners.
        setPendingResult("parental_control_cancelled", Bundle())

        dismiss()

        return true
    }

    @Composable
    override fun CreateContent() {
        val uiState by viewModel
            .uiState
            .collectAsStateWithLifecycle()

        // Keyed on the view model, so collection starts once, is not restarted on recomposition,
        // and is cancelled when this content leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.actions.collect(this@ParentalControlFragment::onReceivedPinState)
        }

        ParentalControlScreen(
            uiState,
            viewModel::dispatch,
        )
    }

    /**
     * Sends the confirmed result, or the cancelled one for back and close, where the purchase flow
     * listens for it, and closes the dialog.
     */
    private fun onReceivedPinState(action: ParentalControlAction) {
        when (action) {
            is Confirmed -> setPendingResult("parental_control_confirmed", Bundle())
            ParentalControlAction.NavigateBack,
            ParentalControlAction.CloseScreen -> setPendingResult("parental_control_cancelled", Bundle())
        }
        // Runs after whatever action arrives, so the first handled action always closes the
        // dialog.
        dismiss()
    }

    override fun getScreenTag(): String = fragmentTag

    override fun onStart() {
        super.onStart()
        // Stays true while the fragment is started and is reset in onStop.
        parentalControlVisibility.isVisible.value = true
    }

    override fun onStop() {
        // Cleared before the superclass stops, so the flag is already false during the rest of the
        // stop.
        parentalControlVisibility.isVisible.value = false
        super.onStop()
    }

    override fun getAnalyticDialog() = analyticDialogModel
}
