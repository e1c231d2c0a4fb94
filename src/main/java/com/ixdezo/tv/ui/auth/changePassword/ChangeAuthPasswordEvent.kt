package com.ixdezo.tv.ui.auth.changePassword

/**
 * What the change-password form reports to its view model: a field's new text, or a submit.
 */
sealed interface ChangeAuthPasswordEvent {
    data class OldPasswordChanged(val value: String) : ChangeAuthPasswordEvent

    data class NewPasswordChanged(val value: String) : ChangeAuthPasswordEvent

    data class RepeatPasswordChanged(val value: String) : ChangeAuthPasswordEvent

    data object Submit : ChangeAuthPasswordEvent
}
