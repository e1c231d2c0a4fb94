/*
 * Callback that asks the QR code login view model for a new code: each invoke launches one
 * getNewCode coroutine in the view model's scope and returns Unit immediately.
 */
package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import app.version.Unit;

public final class QrCodeGetNewCodeAction implements Function0 {
    public final QrCodeLoginViewModel viewModel;


    public QrCodeGetNewCodeAction(final QrCodeLoginViewModel qrCodeLoginViewModel) {
        this.viewModel = qrCodeLoginViewModel;
    }

    @Override
    public final Object invoke() {
        QrCodeLoginViewModel qrCodeLoginViewModel = this.viewModel;
        // No state is checked first, so repeated calls start one coroutine per call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(qrCodeLoginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrCodeLoginViewModel$getNewCode$1$2$1(qrCodeLoginViewModel, null));
        return Unit.INSTANCE;
    }
}
