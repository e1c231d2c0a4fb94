package sa0

import com.ixdezo.android.domain.exception.ChangePasswordError
import com.ixdezo.android.domain.exception.LoginError
import com.ixdezo.android.domain.exception.RemoteServerError

/**
 * The change-password view model's error mapper: a refusal of the password change as the screen
 * tells it (wrong current password, same password, wrong length), or null for any other failure.
 * One per application component.
 */
class ChangePasswordErrorMapper {
    fun map(throwable: Throwable): ChangePasswordError? = when (throwable) {
        is LoginError.InvalidCredentialsError -> ChangePasswordError.AuthPasswordBadCredentials(throwable.message.orEmpty())
        is RemoteServerError.UserSimilarPasswordsError -> ChangePasswordError.AuthPasswordIsSame(throwable.message.orEmpty())
        is RemoteServerError.UserPasswordLengthError -> ChangePasswordError.AuthPasswordWrongSize(throwable.message.orEmpty())
        else -> null
    }
}
