/*
 * Hilt base for a TV dialog fragment: it wraps the host context, builds the generated component
 * lazily and injects fields once. Either onAttach overload creates the wrapper and then runs
 * injectOnce, which takes a lifecycle logger, an analytics manager and a message logger from the
 * application component and stores them on the SubscriptionDialogFragment this instance is cast
 * to. getContext and onGetLayoutInflater hand out the wrapper instead of the raw context. The
 * component manager is created under double-checked locking on componentLock.
 */
package app.payment3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.logging4.MessageLogger;

import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;

import dialog.TvDialogBase;

public abstract class PaymentHiltBaseB extends TvDialogBase implements sh0.b_2 {

    /**
     * Volatile so the unlocked null check in k sees a fully built manager written by another
     * thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public qh0.h_2 hiltContext;

    public final Object componentLock = new Object();

    /**
     * Guards injectOnce so repeated attaches inject only the first time.
     */
    public boolean injected = false;

    public boolean contextInjected = false;

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and the flag set in ensureHiltContext
        // is false; otherwise the wrapper is built on demand.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureHiltContext();
            return hiltContext;
        }
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Built once; later calls keep this first wrapper even if the host context changes.
            hiltContext = new qh0.h_2(super.getContext(), this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qh0.h_2 context = hiltContext;
        // When a wrapper already exists, a new attach must resolve to the same activity, or
        // checkState throws with this message.
        dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a new wrapper, so inflated views get the wrapped
        // context.
        return layoutInflater.cloneInContext(new qh0.h_2(layoutInflater, this));
    }

    @Override
    public final Object k() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag flips before the lookups, so if one of them throws, a later attach does not
            // retry injection.
            injected = true;
            Listener component = (Listener) k();
            // Assumes the concrete instance is a SubscriptionDialogFragment; any other subclass
            // throws ClassCastException here.
            BaseAnalyticsDialogFragment _this = (SubscriptionDialogFragment) this;
            AppComponent cp = ((ApplicationComponent) component).appComponent;
            _this.fragmentLifecycleLogger = cp.createAppInitializationUseCase();
            _this.analyticsManager = (AnalyticsManager) cp.analyticsManagerProvider.get();
            _this.firebaseCrashlyticsProvider = (MessageLogger) cp.messageLoggerProvider.get();
        }
    }
}
