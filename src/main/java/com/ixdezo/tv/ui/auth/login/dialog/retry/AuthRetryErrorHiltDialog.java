package com.ixdezo.tv.ui.auth.login.dialog.retry;

import app.di.AppComponent;
import app.dialog.DialogHiltBase;
import authdialog.AuthRightSideDialogDataStore;
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager;
import com.ixdezo.tv.ui.auth.login.utils.AuthRightSideDialogRetryClickHolderImpl;

/**
 * The auth retry dialog's Hilt base: fills AuthRetryErrorRightSideDialog's three injected fields
 * (the QR logout manager, the dialog data store, the retry click holder) from AppComponent.
 * Only that class may extend this, because injectFields casts to it.
 */
public abstract class AuthRetryErrorHiltDialog extends DialogHiltBase {

    @Override
    protected void injectFields(AppComponent appComponent) {
        AuthRetryErrorRightSideDialog dialog = (AuthRetryErrorRightSideDialog) this;
        dialog.qrCodeLogoutManager = (QrCodeLogoutManager) appComponent.qrLoginHolder.get();
        dialog.authRightSideDialogDataStore = (AuthRightSideDialogDataStore) appComponent.authRightSideDialogDataStoreProvider.get();
        dialog.authLoginUtils = (AuthRightSideDialogRetryClickHolderImpl) appComponent.authRightSideDialogRetryClickHolder.get();
    }
}
