/*
 * Turns steps of the LoginSourceRepository login flow into one-argument callbacks: a side effect
 * run with a Disposable, error handling for a Throwable, a Profile update and a profile fetch from
 * a WFSession. Each instance captures the repository and a variant chosen at construction.
 */
package com.brimetec.data.login;

import com.lordeLio.dto.profile.Profile;
import com.brimetec.data.network.wildfire.WFSession;

import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.Disposable;

public final class LoginSourceRepositoryFunction implements Function1 {
    public final int variant;
    public final LoginSourceRepository repository;

    public LoginSourceRepositoryFunction(LoginSourceRepository loginSourceRepository, int i) {
        this.variant = i;
        this.repository = loginSourceRepository;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // The argument type must match the variant: 0 takes a Disposable, 1 a Throwable, 2 a
        // Profile, and any other value a WFSession. A mismatch fails at the cast with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return LoginSourceRepository.runAnonymousLoginSideEffects(this.repository, (Disposable) obj);
            case 1:
                return LoginSourceRepository.clearOldSessionOnError(this.repository, (Throwable) obj);
            case 2:
                return LoginSourceRepository.updateSessionProfile(this.repository, (Profile) obj);
            default:
                return LoginSourceRepository.fetchSubscriberProfile(this.repository, (WFSession) obj);
        }
    }
}
