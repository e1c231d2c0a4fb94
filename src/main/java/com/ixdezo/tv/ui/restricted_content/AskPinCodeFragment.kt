/*
 * Shows the restricted-content dialog that asks for a PIN and reports success to its caller.
 * Pressing the enter action either shows an empty-field error or starts a connected PIN check in
 * the fragment-scoped view model. initLiveData subscribes to that view model's validation and
 * failure events. On a confirmed PIN, the dialog sets the "pin_code_confirmed" result and closes
 * itself.
 */
package com.ixdezo.tv.ui.restricted_content

import androidx.compose.ui.focus.FocusManager as FocusController
import androidx.compose.ui.res.stringResource
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.key.KeyEvent
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.base.event.RestrictedContentEvent
import ui.restricted.HiltFragmentBase
import app.home.background.ContentMarker
import extensions.observe

class AskPinCodeFragment : HiltFragmentBase<AskPinCodeViewModel>(), ContentMarker {
    /**
     * A single fragment-scoped instance is returned by createViewModel and used for every check.
     * This lets events posted after checkPinCode reach the observers registered in initLiveData.
     */
    private val viewModelLazy: AskPinCodeViewModel by viewModels()
    override fun getMaxPinLength(): Int = 8
    val gridColumns: Int = 4
    val keyHandler: (KeyEvent) -> Boolean = { false }

    private val analyticDialogModel: AnalyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = AskPinCodeFragment::class.simpleName
    )

    override fun getTitle(): String {
        return getString(R.string.restricted_content_title)
    }

    override fun getSubtitle(): String {
        return getString(R.string.restricted_content_description)
    }

    override fun onAction(localFocusManager: FocusController) {
        // isBlank also counts whitespace-only input as empty, so text such as "  " shows the error
        // instead of calling checkPinCode.
        if (enteredText.isBlank()) {
            localFocusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Up)
            // The error is shown by replacing the dialog title through the view model's LiveData,
            // not in a separate error field.
            viewModelLazy.titleLiveData.setValue(getString(R.string.pin_code_field_empty_error))
        } else {
            // The check only runs inside runWhenConnected, and the lambda reads enteredText when
            // the block executes.
            viewModelLazy.runWhenConnected {
                viewModelLazy.checkPinCode(enteredText)
            }
        }
    }

    override val negativeAction: () -> Unit = {}

    /** Back closes the dialog with the cancelled result, which the playback and home screens handle. */
    override val backAction: () -> Unit = {
        setPendingResult("pin_code_cancelled", Bundle())
        dismiss()
    }

    @Composable
    override fun getPasswordHint() = stringResource(R.string.enter_pin_code_hint)


    override fun isCancellable() = false

    @Composable
    override fun getEnterButtonText() = stringResource(R.string.enter_pin_code_button_next)

    /**
     * Starts the same connected check as the non-blank branch of onAction, without that method's
     * empty-input handling.
     */
    fun getOnNextAction(): () -> Unit = {
        viewModelLazy.runWhenConnected { viewModelLazy.checkPinCode(enteredText) }
    }

    override fun createViewModel(): AskPinCodeViewModel
        = viewModelLazy

    override fun initLiveData() {
        // The PIN result and failure messages reach this dialog only after these observers are
        // registered.
        observe(viewModelLazy.pinCodeValidationEvents, ::observerPinCodeValidationEvent)
        observe(viewModelLazy.failureEvent, ::showFailure)
    }

    private fun observerPinCodeValidationEvent(event: RestrictedContentEvent) {
        // Any other event type is ignored, and the dialog stays open for another try.
        if (event is RestrictedContentEvent.PinCodeConfirmed) {
            // The fragment's own arguments go back as the result payload, so the caller gets back
            // whatever it passed in. An empty Bundle is sent when there were no arguments.
            setFragmentResult("pin_code_confirmed", arguments ?: Bundle())
            dismiss()
        }
    }

    override fun resetFocus() {
        secondaryFocusRequester.requestFocus()
    }

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticDialogModel
    }
}
