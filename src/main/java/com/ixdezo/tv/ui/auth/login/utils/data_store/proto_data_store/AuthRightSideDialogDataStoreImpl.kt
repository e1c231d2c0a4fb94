/*
 * Persists one auth right-side dialog (title, message and button resource ids plus a dialog kind)
 * in a proto DataStore file and reads it back as a flow. saveDialogData maps the AuthErrorState
 * type to the proto enum and writes it. getDialogData maps each stored value back and emits null
 * while no title is set. clearAll resets the message so that the next emission is null.
 */
package com.ixdezo.tv.ui.auth.login.utils.data_store.proto_data_store

import android.content.Context
import androidx.datastore.dataStore
import authdialog.AuthRightSideDialogDataStore
import authdialog.AuthRightSideDialogSerializer
import app.authdialog.AuthErrorState
import app.login2.TransactionType as AuthErrorStateType
import autherrortype.ExpiredQrCode
import autherrortype.ExpiredTokenDialog
import autherrortype.IncorrectProfile
import autherrortype.IncorrectQr
import app.login2.TransactionTypeDefault
import com.ixdezo.tv.AuthRightSideDialogTypeProto
import app.di.AuthDialog
import app.di.copy
import kotlinx.coroutines.flow.map

class AuthRightSideDialogDataStoreImpl(
    private val context: Context
) : AuthRightSideDialogDataStore {

    /**
     * Holds the proto DataStore backed by the named file, encoded and decoded by
     * AuthRightSideDialogSerializer.
     */
    private val Context.rightSideDialogDataStore by dataStore(
        fileName = "auth_right_side_dialog_data.pb",
        serializer = AuthRightSideDialogSerializer
    )

    override suspend fun saveDialogData(dialogData: AuthErrorState) {
        // updateData applies the lambda to the current message and writes the result as one step;
        // copy starts from the stored message, so fields not set here keep their values.
        context.rightSideDialogDataStore.updateData { authRightSideDialogData ->
            authRightSideDialogData.copy {
                title = dialogData.titleRes
                subtitle = dialogData.messageRes
                buttonText = dialogData.buttonRes
                type = dialogData.type.toVmProtoType()

            }
        }
    }

    override fun getDialogData() = context.rightSideDialogDataStore.data.map { dialogData ->
        if (dialogData.title == 0) return@map null

        AuthErrorState(
            titleRes = dialogData.title,
            messageRes = dialogData.subtitle,
            buttonRes = dialogData.buttonText,
            type = dialogData.type.toErrorStateType(),
        )
    }

    override suspend fun clearAll() {
        context.rightSideDialogDataStore.updateData { authRightSideDialogData ->
            // Reset every field of the stored message to its default
            authRightSideDialogData.toBuilder().clear().build() as AuthDialog
        }
    }

    private fun AuthErrorStateType.toVmProtoType() = when (this) {
        // The objects are matched by equality; ExpiredTokenDialog is matched with is because it is
        // built as an instance, as toErrorStateType shows.
        IncorrectQr -> AuthRightSideDialogTypeProto.INCORRECT_QR
        is ExpiredTokenDialog -> AuthRightSideDialogTypeProto.EXPIRED_TOKEN_DIALOG
        IncorrectProfile -> AuthRightSideDialogTypeProto.INCORRECT_PROFILE
        TransactionTypeDefault -> AuthRightSideDialogTypeProto.DEFAULT
        ExpiredQrCode -> AuthRightSideDialogTypeProto.EXPIRED_QR_CODE
        // The auth screens' other right-side dialog events have no kind of their own in the file.
        else -> AuthRightSideDialogTypeProto.DEFAULT
    }

    private fun AuthRightSideDialogTypeProto.toErrorStateType() = when (this) {
        AuthRightSideDialogTypeProto.INCORRECT_QR -> IncorrectQr
        AuthRightSideDialogTypeProto.DEFAULT -> TransactionTypeDefault
        AuthRightSideDialogTypeProto.EXPIRED_TOKEN_DIALOG -> ExpiredTokenDialog()
        AuthRightSideDialogTypeProto.INCORRECT_PROFILE -> IncorrectProfile
        // UNRECOGNIZED comes from enum numbers this build does not know, so such data reads back
        // as the default kind.
        AuthRightSideDialogTypeProto.UNRECOGNIZED -> TransactionTypeDefault
        AuthRightSideDialogTypeProto.EXPIRED_QR_CODE -> ExpiredQrCode
    }
}
