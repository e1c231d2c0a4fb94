/*
 * Callback with no arguments that starts the ChooseAuthTypeViewModel$getQrCodeData$1$1$1 coroutine
 * block in the view model's scope, returning at once without waiting for it.
 */
package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChooseAuthTypeQrCodeAction implements Function0 {
    public final ChooseAuthTypeViewModel viewModel;

    public ChooseAuthTypeQrCodeAction(ChooseAuthTypeViewModel chooseAuthTypeViewModel) {
        this.viewModel = chooseAuthTypeViewModel;
    }

    @Override
    public final Object invoke() {
        ChooseAuthTypeViewModel model = this.viewModel;
        // Launched in viewModelScope, so the job is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChooseAuthTypeViewModel$getQrCodeData$1$1$1(model, null));
        return Unit.INSTANCE;
    }
}
