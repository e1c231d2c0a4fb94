/*
 * Suspends to read the stored account name into the caller's reference cell.
 */
package com.ixdezo.tv.ui.auth.login.fragment.restore

import kotlin.jvm.internal.Ref

internal suspend fun ForgotPasswordFragment.`loadAccountName`(result: Ref.ObjectRef<String?>) {
    result.element = dataStore.getAccountName()
}
