package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineScopes;

import functions.Action;

import app.version.Unit;

/**
 * Each invocation starts a new request for a fresh login code, with no guard against overlapping
 * requests.
 */
public final class QrCodeGetNewCodeAction implements Action {
    public final QrCodeLoginViewModel viewModel;


    public QrCodeGetNewCodeAction(final QrCodeLoginViewModel qrCodeLoginViewModel) {
        this.viewModel = qrCodeLoginViewModel;
    }

    @Override
    public final Object invoke() {
        QrCodeLoginViewModel qrCodeLoginViewModel = this.viewModel;
        // Runs in the view model's scope, so a pending request ends when the view model is
        // cleared.
        CoroutineScopes.launch(ViewModelKt.getViewModelScope(qrCodeLoginViewModel), null, null, new QrCodeLoginViewModel$getNewCode$1$2$1(qrCodeLoginViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
