/*
 * Wraps a click in a callback that starts a token login on the multiple-account OTP view model.
 * Each invoke reads the view model's current compose state and, only when it is not loading,
 * launches loginByToken; the call returns Unit at once without waiting for the login to end.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import auth.otp.state.OtpWithMultipleAccountsState;

import kotlin.Unit;

public final class OtpLoginByTokenAction implements Function0<Unit> {
    public final OtpWithMultipleAccountsViewModel viewModel;


    public OtpLoginByTokenAction(final OtpWithMultipleAccountsViewModel otpWithMultipleAccountsViewModel) {
        this.viewModel = otpWithMultipleAccountsViewModel;
    }

    @Override
    public final Unit invoke() {
        OtpWithMultipleAccountsViewModel otpWithMultipleAccountsViewModel = this.viewModel;
        // Ignore the request while a login is already running
        if (!((OtpWithMultipleAccountsState) otpWithMultipleAccountsViewModel.getComposeState().getValue()).isLoading()) {
            // The coroutine lives in viewModelScope, so clearing the view model cancels it; the
            // lambda ignores its scope argument and only forwards the continuation to
            // loginByToken.
            BuildersKt.launch(ViewModelKt.getViewModelScope(otpWithMultipleAccountsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OtpWithMultipleAccountsViewModelLoginByTokenKt.loginByToken(otpWithMultipleAccountsViewModel, (Continuation<? super Unit>) continuation));
        }
        
        return Unit.INSTANCE;
    }
}
