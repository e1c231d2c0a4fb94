/*
 * Callable for splash startup whose action code picks one of two jobs for a profile. Action 0
 * returns the result of pn0.d_2.z, given the IO dispatcher and the prepare-app-data block. Any
 * other action marks the profile active and updates the user session with the profile mapped to a
 * User. It then hands two property-setup coroutines to z_2.r on the view model's scope with the IO
 * dispatcher.
 */
package com.ixdezo.tv.ui.splashscreen;

import androidx.lifecycle.ViewModelKt;

import com.lordeLio.dto.profile.Profile;
import com.ixdezo.android.domain.model.login.User;

import gn0.z_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.user.UserSession;

import users.UserProfileSource;

public final class SplashStartupTask implements Callable {
    public final int action;
    public final SplashViewModel viewModel;
    public final Profile profile;

    public SplashStartupTask(SplashViewModel splashViewModel, Profile profile, int action) {
        this.action = action;
        this.viewModel = splashViewModel;
        this.profile = profile;
    }

    @Override
    public final Object call() {
        int action = this.action;
        Profile profile = this.profile;
        SplashViewModel model = this.viewModel;
        // 0 prepares the app data; any other value applies the profile.
        switch (action) {
            case 0:
                {
                    return pn0.d_2.z(kotlinx.coroutines.Dispatchers.getIO(), new SplashViewModel$prepareAppData$2$1$1(null, profile, model));
                }
            default:
                {
                    // These steps run in order on the calling thread: the profile is stored as
                    // active before the session update and before either coroutine is handed off.
                    model.activeProfileStore.setActive(profile);
                    UserSession userSession = model.userSession;
                    User user = model.profileMapper.mapSingle(profile);
                    ((UserProfileSource) userSession).updateUser(user);
                    i6.a_2 scope = ViewModelKt.getViewModelScope(model);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    z_2.r(scope, dispatcher, null, new SplashViewModel$initDecreaseSpeedProperty$1(model, null), 2);
                    z_2.r(ViewModelKt.getViewModelScope(model), dispatcher, null, new SplashViewModel$initFirebaseProperties$1(null, profile, model), 2);
                    // Returns Unit right after both coroutines are handed off, without waiting for
                    // them.
                    return Unit.INSTANCE;
                }
        }
    }
}
