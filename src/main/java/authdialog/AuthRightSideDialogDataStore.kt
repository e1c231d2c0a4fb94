package authdialog

import app.authdialog.AuthErrorState
import kotlinx.coroutines.flow.Flow

/** Keeps the error the auth right-side dialog shows; a null value means no dialog data is stored. */
interface AuthRightSideDialogDataStore {
    suspend fun saveDialogData(dialogData: AuthErrorState)

    fun getDialogData(): Flow<AuthErrorState?>

    suspend fun clearAll()
}
