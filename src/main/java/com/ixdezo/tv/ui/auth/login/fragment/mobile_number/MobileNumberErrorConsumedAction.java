/*
 * Wraps the view model's error-consumed task in a no-argument callback. Each call launches that
 * task in the view model's own coroutine scope and returns Unit at once, without waiting for the
 * task.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number;

import androidx.lifecycle.ViewModelKt;

import app.version.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

public final class MobileNumberErrorConsumedAction implements Function0 {
    public final MobileNumberViewModel viewModel;

    public MobileNumberErrorConsumedAction(MobileNumberViewModel mobileNumberViewModel) {
        this.viewModel = mobileNumberViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MobileNumberViewModel mobileNumberViewModel = this.viewModel;
        // The coroutine lives in viewModelScope, so it is cancelled together with the view model
        // rather than with whoever invoked the callback.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mobileNumberViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, mobileNumberViewModel.onErrorConsumedTask());
        return Unit.INSTANCE;
    }
}
