/*
 * Callable that switches the given user to the given profile. It runs the view model's
 * switchProfile coroutine to completion on the default dispatcher and returns that coroutine's
 * result.
 */
package com.ixdezo.tv.ui.child_profile;

import dagger.hilt.internal.Preconditions;

import com.lordeLio.dto.profile.Profile;
import com.ixdezo.android.domain.model.login.User;

import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.Callable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class SwitchProfileCallable implements Callable {
    public final User user;
    public final ChangeProfileViewModel viewModel;
    public final Profile profile;


    public SwitchProfileCallable(final ChangeProfileViewModel changeProfileViewModel, final Profile profile, final User user) {
        this.viewModel = changeProfileViewModel;
        this.profile = profile;
        this.user = user;
    }

    @Override
    public final Object call() {
        DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
        // runBlocking blocks whichever thread invokes call until the coroutine finishes, and
        // rethrows any exception the coroutine ends with.
        return BuildersKt.runBlocking(DefaultScheduler.INSTANCE, new ChangeProfileViewModel$switchProfile$3$1$1(viewModel, profile, user, null));
    }
}
