/*
 * Renders the auth retry error dialog: the screen wraps the content in the scaffold, and the
 * content reads the dialog's error state from the fragment's data store as lifecycle-aware state.
 * It then passes that state and a retry handler to the shared error screen.
 */
package app.authdialog

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selletix.presentation.tv.rightsidedialog.core.RetryErrorScreen
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog
import com.ixdezo.tv.ui.auth.login.utils.data_store.proto_data_store.AuthRightSideDialogDataStoreImpl
import scaffold.ScreenScaffold

@Composable
fun RetryDialogScreen(fragment: AuthRetryErrorRightSideDialog) {
    ScreenScaffold {
        RetryDialogContent(fragment)
    }
}

@Composable
fun RetryDialogContent(fragment: AuthRetryErrorRightSideDialog) {
    // The cast requires the fragment's data store to be the Impl class; any other implementation
    // throws ClassCastException here.
    val authError = (fragment.authRightSideDialogDataStore as AuthRightSideDialogDataStoreImpl)
        .getDialogData()
        .collectAsStateWithLifecycle(initialValue = AuthErrorState())
        .value

    // Retry dismisses the dialog first and then emits the retry click; a null state falls back to
    // the default error.
    RetryErrorScreen(
        { fragment.dismiss(); fragment.authLoginUtils.emitRetryClick() },
        authError ?: AuthErrorState(),
    )
}
