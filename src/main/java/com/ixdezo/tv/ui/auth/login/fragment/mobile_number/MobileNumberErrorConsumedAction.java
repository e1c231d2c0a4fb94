package com.ixdezo.tv.ui.auth.login.fragment.mobile_number;

import androidx.lifecycle.ViewModelKt;

import app.version.Unit;

import coroutines.CoroutineScopes;

import functions.Action;

/**
 * Callback that tells the view model its current error has been shown, running the work in the
 * view model's own scope.
 */
public final class MobileNumberErrorConsumedAction implements Action {
    public final MobileNumberViewModel viewModel;

    public MobileNumberErrorConsumedAction(MobileNumberViewModel mobileNumberViewModel) {
        this.viewModel = mobileNumberViewModel;
    }

    @Override // functions.Action
    public final Object invoke() {
        MobileNumberViewModel mobileNumberViewModel = this.viewModel;
        // Launched in the view model's scope, so the work is cancelled with the view model and not
        // with the screen.
        CoroutineScopes.launch(ViewModelKt.getViewModelScope(mobileNumberViewModel), null, null, mobileNumberViewModel.onErrorConsumedTask(), 3);
        return Unit.INSTANCE;
    }
}
