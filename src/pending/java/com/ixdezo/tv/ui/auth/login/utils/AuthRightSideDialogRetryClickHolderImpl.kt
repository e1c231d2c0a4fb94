package com.ixdezo.tv.ui.auth.login.utils

import com.ixdezo.tv.ui.auth.login.utils.data_store.proto_data_store.AuthRightSideDialogDataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.login2.TransactionType

class AuthRightSideDialogRetryClickHolderImpl(
    private val scope: CoroutineScope,
    private val dialogState: AuthRightSideDialogDataStoreImpl,
    private val retryClickChannel: FlowCollector<TransactionType>,
) {
    // Re-emits the transaction type of the currently stored dialog data
    fun emitRetryClick() {
        // Launched in the given scope so the click handler never blocks; cancelling that scope
        // drops pending retries.
        scope.launch {
            // Only the first stored value is read, so a later dialog change does not alter a retry
            // already launched; the emit suspends until the collector accepts it.
            retryClickChannel.emit(dialogState.dialogData.first().type)
        }
    }
}
