/*
 * No-argument callbacks for the OTP screen, each of which launches one of two view model
 * coroutines in the view model's scope. The variant chosen at construction decides which one, and
 * invoke returns Unit without waiting for it.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp;

import androidx.lifecycle.ViewModelKt;

import app.version.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

public final class NavigateToQrCodeLoginAction implements Function0 {
    /**
     * Set once in the constructor and fixed for the life of the instance.
     */
    public final int variant;
    public final OtpViewModel viewModel;

    public NavigateToQrCodeLoginAction(OtpViewModel otpViewModel, int i) {
        this.variant = i;
        this.viewModel = otpViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 launches the first coroutine. Every other value, not only 1, falls through to
        // default and launches the second.
        switch (this.variant) {
            case 0:
                OtpViewModel otpViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(otpViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpViewModel$navigateToQrCodeLogin$1$2$1(otpViewModel, null));
                return Unit.INSTANCE;
            default:
                OtpViewModel otpViewModel2 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(otpViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpViewModel$navigateToQrCodeLogin$1$3$1(otpViewModel2, null));
                return Unit.INSTANCE;
        }
    }
}
