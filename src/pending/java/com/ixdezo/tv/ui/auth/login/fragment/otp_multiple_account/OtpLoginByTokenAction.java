package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account;

import androidx.lifecycle.l_2;

import coroutines.CoroutineScopes;

import functions.Action;

import auth.otp.state.OtpWithMultipleAccountsState;

import app.version.Unit;

/**
 * Wraps a token login so it can be passed where a no-argument action is expected.
 */
public final class OtpLoginByTokenAction implements Action {
    public final OtpWithMultipleAccountsViewModel viewModel;


    public OtpLoginByTokenAction(final OtpWithMultipleAccountsViewModel otpWithMultipleAccountsViewModel) {
        this.viewModel = otpWithMultipleAccountsViewModel;
    }

    @Override
    public final Object invoke() {
        OtpWithMultipleAccountsViewModel otpWithMultipleAccountsViewModel = this.viewModel;
        // Ignore the request while a login is already running
        if (!((OtpWithMultipleAccountsState) otpWithMultipleAccountsViewModel.state.getValue()).isLoading) {
            // The launch runs in the view model's scope, so the login is cancelled with the view
            // model.
            CoroutineScopes.launch(l_2.l(otpWithMultipleAccountsViewModel), null, null, new OtpWithMultipleAccountsViewModel$loginByToken$1(otpWithMultipleAccountsViewModel, null), 3);
        }
        
        return Unit.INSTANCE;
    }
}
