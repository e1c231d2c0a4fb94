/*
 * Callback that starts token login on the not-connected screen: each call fetches the fragment's
 * lazily created view model and calls loginByToken on it.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected;


import app.version.Unit;


import kotlin.jvm.functions.Function0;

public final class MobileNumberNotConnectedLoginAction implements Function0 {
    public final MobileNumberNotConnectedFragment fragment;

    public MobileNumberNotConnectedLoginAction(MobileNumberNotConnectedFragment mobileNumberNotConnectedFragment) {
        this.fragment = mobileNumberNotConnectedFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // viewModelLazy is read here rather than in the constructor, so the view model is fetched,
        // and created on first access, only when the action runs.
        MobileNumberNotConnectedViewModel mobileNumberNotConnectedViewModel = (MobileNumberNotConnectedViewModel) this.fragment.viewModelLazy.getValue();
        mobileNumberNotConnectedViewModel.loginByToken();
        return Unit.INSTANCE;
    }
}
