/*
 * Base for a dialog fragment under Hilt injection: it wraps the host context in a
 * ComponentContextWrapper, injects dependencies once, and gives layout inflation a wrapped
 * context. Both onAttach overloads call ensureContextWrapper before injectOnce, so the wrapper
 * exists before injection runs. getContext hands out the wrapper rather than the raw context once
 * one is available. Injection reads the application component from the object k() returns, cast to
 * DialogInjector, and fills logger and analytics fields on the fragment.
 */
package ui.paymenterror;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.d_2;

import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.payment.ui3.DialogInjector;
import app.di.AppComponent;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;
import app.subscription.payment.CloseDialogFragment;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends CloseDialogFragment {
    /**
     * Created lazily by ensureContextWrapper and reused afterward; it is what getContext returns.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Lets getContext still return the existing wrapper after super.getContext() becomes null.
     */
    public boolean contextInitialized = false;
    /**
     * Guards injectOnce so fields are filled on the first attach only, even when onAttach runs
     * again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when there is neither a host context nor a true contextInitialized; detached
        // with the flag true still returns the existing wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            // Set before the work, so a later call skips injection even if this run throws
            // partway.
            injected = true;

            DialogInjector injector = (DialogInjector) k();
            // Assumes this is a NotEnoughMoneyDialog; any other subclass fails here with
            // ClassCastException.
            BaseAnalyticsDialogFragment unsafeCasted = (NotEnoughMoneyDialog) this;
            // All three fields come from the same application component: the lifecycle logger from
            // a factory call, the other two from providers.
            AppComponent appComponent = ((ApplicationComponent) injector).appComponent;
            unsafeCasted.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            unsafeCasted.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            unsafeCasted.firebaseCrashlyticsProvider = (MessageLogger)appComponent.messageLoggerProvider.get();
        }
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper only once; later calls leave both fields as they are.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            // Recorded alongside the wrapper, from the same raw context.
            contextInitialized = d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = contextWrapper;
        // First attach passes since the wrapper is null; a later attach to a different activity
        // than the wrapper's fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does no same-activity check before wrapping and
        // injecting.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater on each call, separate from contextWrapper,
        // and clones the inflater into it.
        return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
    }
}
