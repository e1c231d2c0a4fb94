/*
 * Hilt wiring for the password fragment. getContext and both onAttach overloads build
 * componentManager, a qh0.h_2 made from the base context, the first time it is needed, and
 * getContext then returns it in place of the raw context. The first attach obtains the generated
 * component from k and marks the fragment injected; view models come from Hilt's fragment factory.
 */
package app.auth.passwordui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import base.BaseFragment;

import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragment;

public abstract class PersonalAccountPasswordFragmentBase extends BaseFragment implements sh0.b_2 {
    public qh0.h_2 componentManager;
    /**
     * Set from com.bumptech.glide.d_2.D when componentManager is built; when true, getContext no
     * longer returns null for a missing base context.
     */
    public boolean disableGetContextFix = false;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new qh0.h_2(super.getContext(), this);
            disableGetContextFix = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        f0_3 = true;
        qh0.h_2 contextWrapper = componentManager;
        // An existing wrapper must belong to this same activity, so a fragment re-attached to a
        // different activity fails here with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag limits injection to one run, whichever onAttach overload reaches it first.
        if (!injected) {
            injected = true;
            PasswordFragmentMarker injector = (PasswordFragmentMarker) k();
            PersonalAccountPasswordFragment fragment = (PersonalAccountPasswordFragment) this;
            // the injector has no members to inject, only the null check remains
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            PasswordFragmentMarker injector = (PasswordFragmentMarker) k();
            PersonalAccountPasswordFragment fragment = (PersonalAccountPasswordFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // Inflaters from here are cloned onto a new qh0.h_2 built from the base inflater and this
        // fragment, so views inflated through them see that context.
        return baseInflater.cloneInContext(new qh0.h_2(baseInflater, this));
    }

    @Override
    public final Object k() {
        if (generatedComponent == null) {
            // Double-checked locking: the volatile read skips the lock once the manager exists,
            // and the second check stops two threads from each creating one.
            synchronized (componentManagerLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
