/*
 * Runs the account-name read on the IO dispatcher and leaves the result in the caller's reference
 * cell.
 */
package com.ixdezo.tv.ui.auth.login.fragment.restore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun ForgotPasswordFragment.`loadAccountNameOnDefault`(accountName: Ref.ObjectRef<String?>) {
    withContext(Dispatchers.IO) {
        loadAccountName(accountName)
    }
}
