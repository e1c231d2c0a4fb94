/*
 * Action that refreshes the last user: run launches the view model's updateLastUser coroutine in
 * viewModelScope and returns at once, so whatever invokes run does not wait for the update.
 */
package com.ixdezo.tv.ui.child_profile;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import rxfunctions.RxAction;

public final class UpdateLastUserAction implements RxAction {
    public final ChangeProfileViewModel viewModel;


    public UpdateLastUserAction(final ChangeProfileViewModel changeProfileViewModel) {
        this.viewModel = changeProfileViewModel;
    }

    @Override
    public final void run() {
        ChangeProfileViewModel changeProfileViewModel = this.viewModel;
        // The coroutine is cancelled along with the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(changeProfileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeProfileViewModel$updateLastUser$4$1(changeProfileViewModel, null));
    }
}
