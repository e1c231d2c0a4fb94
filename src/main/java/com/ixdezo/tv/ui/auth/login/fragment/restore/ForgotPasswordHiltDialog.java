/*
 * Hilt wiring for the restore-password dialog, in the same shape as the inactive FTTB dialog's
 * base. Attach builds the context wrapper once through ensureComponentManager. Then inject reads
 * the auth data store from the lazily built fragment component. Context requests and inflaters are
 * answered with wrappers tied to this fragment, and view models come through Hilt's fragment
 * factory stacked on the default one.
 */
package com.ixdezo.tv.ui.auth.login.fragment.restore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dialog.CoreDialogFragment;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The restore password screen's Hilt base (the login's navigators open the screen), as the other
 * dialogs' Hilt bases are theirs: it wraps the dialog's context in the component's and fills
 * ForgotPasswordFragment's data store from AppComponent. Only that class may extend this, because
 * inject() casts to it.
 */
public abstract class ForgotPasswordHiltDialog extends CoreDialogFragment implements GeneratedComponentManager<Object> {

    public boolean contextInitialized = false;
    /**
     * Shared by getContext and ensureComponentManager, and created only while a host context
     * exists, either on attach or on an earlier getContext call.
     */
    public ComponentContextWrapper componentManager;
    public final Object lock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Guards inject so that the data store is fetched once per instance.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Both checks must hold to get null. With the flag true, the stored wrapper is handed back
        // even when the host context is gone.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentManager;
        // A wrapper from a previous attach must belong to this same activity; otherwise
        // IllegalStateException stops the attach before injection.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super may route into onAttach(Activity). The wrapper's null check and the injected flag
        // turn the repeated calls below into no-ops.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            // The flag is computed from the host context at the same moment the wrapper is stored,
            // and it is set only here.
            this.contextInitialized = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before injecting, so the two onAttach calls inject once.
        if (!this.injected) {
            this.injected = true;
            ForgotPasswordFragment dialog = (ForgotPasswordFragment) this;
            // Reaches the app-wide component through the fragment component. The provider's value
            // is cast to AuthDataStoreImpl, so a value of another type throws ClassCastException
            // before assignment.
            AppComponent appComponent = ((ApplicationComponent) generatedComponent()).appComponent;
            dialog.dataStore = (AuthDataStoreImpl) appComponent.authDataStoreProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // generatedComponent stores at most one FragmentComponentManager per instance. The lock
        // object is final, so every thread synchronizes on the same monitor.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory lets view models that are not Hilt view models still be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
