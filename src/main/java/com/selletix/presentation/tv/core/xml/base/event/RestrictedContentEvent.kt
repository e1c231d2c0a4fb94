package com.selletix.presentation.tv.core.xml.base.event

/**
 * Results of the restricted-content PIN check that [com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel]
 * posts to its pinCodeValidationEvents; the PIN dialog closes with its result on [PinCodeConfirmed].
 */
sealed class RestrictedContentEvent {
    /** The server accepted the entered PIN. */
    object PinCodeConfirmed : RestrictedContentEvent()
}
