package fields

import androidx.annotation.StringRes
import com.kyivstar.tv.nonmarket.R

/** The error a form field is in, with the message the screen shows for it; UNDEFINED has none. */
enum class FieldType(@StringRes val errorMessageResId: Int) {
    UNDEFINED(0),
    EMPTY(R.string.change_auth_password_password_empty_error),
    WRONG_SIZE(R.string.change_auth_password_password_size_error),
    NOT_MATCHING(R.string.change_auth_password_match_error),
    WRONG_PASSWORD(R.string.change_auth_password_wrong_password_error),
    SAME_AS_OLD(R.string.change_auth_password_same_password_error),
}
