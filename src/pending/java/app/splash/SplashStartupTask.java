/*
 * Callable with two startup jobs, chosen by index. Index 0 settles free access for a logged-out
 * user from remote config, either by querying the server or by storing a flag in preferences, and
 * returns a Disposable. Every other index resets both loader state holders to the default state
 * and returns Unit.
 */
package app.splash;

import app.access.FreeAccessCallback;
import app.access.FreeAccessRepository;
import loader.LoaderStateHolder;
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState;
import com.ixdezo.config.firebase.model.lite_mode.AnonymousPlayAvailableConfig;
import com.ixdezo.config.firebase.model.lite_mode.FeaturesConfig;
import com.ixdezo.config.firebase.module.RemoteConfigFacade;
import com.ixdezo.tv.ui.splashscreen.SplashViewModel;

import java.util.concurrent.Callable;

public final class SplashStartupTask implements Callable {
    public final int index;
    public final SplashViewModel model;

    public SplashStartupTask(SplashViewModel model, int i) {
        this.index = i;
        this.model = model;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0: {
                FreeAccessRepository repository = this.model.freeAccessRepository;
                RemoteConfigFacade remoteConfig = repository.remoteConfig;
                bj0.d_2 emptyAction = bj0.f_2.b;
                io.reactivex.disposables.Disposable disposable;
                // A logged-in active account needs no free-access check, so a Disposable built
                // from bj0.f_2.b is returned and preferences are left untouched.
                if (repository.accounts.getActive().isLoggedIn()) {
                    disposable = io.reactivex.disposables.Disposables.fromAction(emptyAction);
                } else {
                    FeaturesConfig featuresConfig = remoteConfig.getConfig().getFeaturesConfig();
                    boolean freeAccess = true;
                    if (featuresConfig != null) {
                        AnonymousPlayAvailableConfig anonymousPlayAvailable = featuresConfig.getAnonymousPlayAvailable();
                        // The server decides only when the anonymous-play config exists and is
                        // enabled; a null features config or a null flag falls through to the
                        // stored-value path.
                        if (anonymousPlayAvailable != null && anonymousPlayAvailable.getEnabled()) {
                            // Ask the server whether anonymous playback is available
                            io.reactivex.Single availability = repository.api.requestFreePlayAvailability();
                            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                            // Returns early with a_2.d's result, given the scheduled request and
                            // FreeAccessCallback kinds 0 and 1, so the preference write below is
                            // skipped on this path.
                            return io.reactivex.rxkotlin.a_2.d(availability.n(scheduler).i(scheduler),
                                    new FreeAccessCallback(repository, 0), new FreeAccessCallback(repository, 1));
                        }
                    }
                    // Config is read a second time here. For example, a null features config
                    // leaves freeAccess true; a config that is present but disabled, with value
                    // false, gives false.
                    FeaturesConfig fallbackFeaturesConfig = remoteConfig.getConfig().getFeaturesConfig();
                    if (fallbackFeaturesConfig != null) {
                        AnonymousPlayAvailableConfig anonymousPlayAvailable = fallbackFeaturesConfig.getAnonymousPlayAvailable();
                        if (anonymousPlayAvailable != null) {
                            freeAccess = anonymousPlayAvailable.getValue();
                        }
                    }
                    // The chosen flag is written under freeAccessPrefKey before the method returns
                    // a Disposable built from the same action as the logged-in path.
                    com.bumptech.glide.f_2.x(repository.preferences, "freeAccessPrefKey", freeAccess);
                    disposable = io.reactivex.disposables.Disposables.fromAction(emptyAction);
                }
                return disposable;
            }
            // Both holders receive the same Default instance, loaderStateHolder first.
            default: {
                LoaderStateHolder loaderStateHolder = this.model.loaderStateHolder;
                LoaderState.Default state = LoaderState.Default.INSTANCE;
                loaderStateHolder.setState(state);
                this.model.contentLoaderStateHolder.setState(state);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
