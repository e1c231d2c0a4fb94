/*
 * Turns retry clicks on the auth side dialog into a stream of transaction types. emitRetryClick
 * reads the dialog store's current data on a main-thread scope and emits its type to
 * retryClickFlow collectors.
 */
package com.ixdezo.tv.ui.auth.login.utils

import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import authdialog.AuthRightSideDialogDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.login2.TransactionType

class AuthRightSideDialogRetryClickHolderImpl(
    val navigator: AuthNavigationHolder,
    private val dialogState: AuthRightSideDialogDataStore,
) {
    /**
     * No replay and an extra buffer of 7, so emit rarely suspends, but clicks emitted while
     * nothing collects are dropped.
     */
    private val retryClickChannel = MutableSharedFlow<TransactionType>(0, 7)
    val retryClickFlow = retryClickChannel.asSharedFlow()

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Re-emits the transaction type of the currently stored dialog data
    fun emitRetryClick() {
        scope.launch {
            // first() reads one snapshot, and null data emits nothing.
            dialogState.getDialogData().first()?.let { retryClickChannel.emit(it.type) }
        }
    }
}
