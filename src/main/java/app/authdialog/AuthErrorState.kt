/*
 * Holds the string resources and transaction type for an auth error dialog, each defaulting to a
 * generic error and a retry label.
 */
package app.authdialog

import app.login2.TransactionType
import app.login2.TransactionTypeDefault
import com.kyivstar.tv.nonmarket.R

class AuthErrorState(
    val titleRes: Int = R.string.error,
    val messageRes: Int = R.string.error,
    val buttonRes: Int = R.string.try_again,
    val type: TransactionType = TransactionTypeDefault,
)
