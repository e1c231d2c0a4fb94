package uistate

import app.auth.state.ChangeAuthPasswordState
import fields.FieldType
import passworderror.BadCredentialsError
import passworderror.SameAsOldError
import passworderror.WrongSizeError
import sa0.PasswordEmpty
import sa0.PasswordTooShort
import sa0.PasswordsMismatch

/** What the change-password screen's description column shows of the form's [state]: the error of its flagged fields. */
class ChangeAuthPasswordScreenUiState(private val state: ChangeAuthPasswordState) {

    /** The form's last error, read as the field error whose message the column shows. */
    val oldPassword: FieldType
        get() = when (state.resError) {
            PasswordEmpty -> FieldType.EMPTY
            PasswordTooShort, WrongSizeError -> FieldType.WRONG_SIZE
            PasswordsMismatch -> FieldType.NOT_MATCHING
            BadCredentialsError -> FieldType.WRONG_PASSWORD
            SameAsOldError -> FieldType.SAME_AS_OLD
            else -> FieldType.UNDEFINED
        }

    /** A field of the form is flagged. */
    fun hasErrorStatus(): Boolean = state.hasPasswordError()
}
