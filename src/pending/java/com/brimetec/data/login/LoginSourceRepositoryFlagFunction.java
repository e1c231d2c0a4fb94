/*
 * Carries a LoginSourceRepository and a boolean into a callback for one of two steps: handling a
 * logout Response or handling an anonymous Profile. Which step runs is fixed by the constructor
 * used, not by anything passed to invoke.
 */
package com.brimetec.data.login;

import com.lordeLio.dto.profile.Profile;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

public final class LoginSourceRepositoryFlagFunction implements Function1 {
    public final int variant;
    public final boolean flag;
    public final LoginSourceRepository repository;

    /**
     * The repository-first constructor always sets variant 1, the anonymous-profile branch.
     */
    public LoginSourceRepositoryFlagFunction(LoginSourceRepository loginSourceRepository, boolean z) {
        this.variant = 1;
        this.repository = loginSourceRepository;
        this.flag = z;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean z = this.flag;
        LoginSourceRepository loginSourceRepository = this.repository;
        // The two target methods take the flag and the repository in opposite orders, so the
        // argument order differs between the branches.
        switch (i) {
            case 0:
                return LoginSourceRepository.handleLogoutSuccess(z, loginSourceRepository, (Response) obj);
            default:
                return LoginSourceRepository.onAnonymousProfile(loginSourceRepository, z, (Profile) obj);
        }
    }

    /**
     * The flag-first constructor always sets variant 0, the logout branch; only the parameter
     * order tells the two constructors apart.
     */
    public LoginSourceRepositoryFlagFunction(boolean z, LoginSourceRepository loginSourceRepository) {
        this.variant = 0;
        this.flag = z;
        this.repository = loginSourceRepository;
    }
}
