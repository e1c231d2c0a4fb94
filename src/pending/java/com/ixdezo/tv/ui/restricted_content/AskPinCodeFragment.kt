package com.ixdezo.tv.ui.restricted_content

import a2.FocusController
import a2.tryRequestFocus
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.key.KeyEvent
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.bumptech.glide.c_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.base.event.RestrictedContentEvent
import dialog.BaseDialogFragment
import app.home.background.ContentMarker
import extensions.observe

/**
 * Dialog that asks for the PIN before restricted content opens; skip is disallowed and cancel does
 * nothing, so confirming the PIN is the only way to get the result.
 */
class AskPinCodeFragment : BaseDialogFragment<AskPinCodeViewModel>(), ContentMarker {
    private val viewModelLazy: AskPinCodeViewModel by viewModels()
    override val pinLength: Int = 8
    override val gridColumns: Int = 4
    override val keyHandler: (KeyEvent) -> Boolean = { false }

    private val analyticDialogModel: AnalyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = AskPinCodeFragment::class.simpleName
    )

    override fun getTitleText(): String {
        return getString(R.string.restricted_content_title)
    }

    override fun getDescriptionText(): String {
        return getString(R.string.restricted_content_description)
    }

    override fun submitPinCode(localFocusManager: FocusController) {
        // A blank PIN is rejected locally with an error message, so no check request is sent for
        // it.
        if (pinCode.isBlank()) {
            localFocusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Up)
            viewModelLazy.errorMessage.setValue(getString(R.string.pin_code_field_empty_error))
        } else {
            // The check runs only through runWhenConnected, so it depends on network state rather
            // than firing at once.
            viewModelLazy.runWhenConnected {
                viewModelLazy.checkPinCode(pinCode)
            }
        }
    }

    override fun getOnCancelAction(): () -> Unit = {}

    @Composable
    override fun getPinCodeHint() = c_2.G(R.string.enter_pin_code_hint)


    override fun isSkipAllowed() = false

    @Composable
    override fun getNextButtonText() = c_2.G(R.string.enter_pin_code_button_next)

    /**
     * The Next action runs the same connected check as submit, but without the blank test.
     */
    override fun getOnNextAction(): () -> Unit = {
        viewModelLazy.runWhenConnected { viewModelLazy.checkPinCode(pinCode) }
    }

    override val viewModel: AskPinCodeViewModel
        get() = viewModelLazy

    override fun observeLiveData() {
        observe(viewModelLazy.pinCodeValidationEvents, ::observerPinCodeValidationEvent)
        observe(viewModelLazy.failureEvent, ::handleFailure)
    }

    private fun observerPinCodeValidationEvent(event: RestrictedContentEvent) {
        if (event is RestrictedContentEvent.PinCodeConfirmed) {
            // The original arguments go back with the result so the caller can tell which content
            // was unlocked; an empty Bundle stands in when none were given.
            setFragmentResult("pin_code_confirmed", arguments ?: Bundle())
            // Dismissal happens only after the result is set, so listeners get it even as the
            // dialog closes.
            dismiss()
        }
    }

    override fun requestInitialFocus() {
        tryRequestFocus(focusRequester)
    }

    override fun getAnalyticModel(): AnalyticDialogModel {
        return analyticDialogModel
    }
}
