/*
 * Hilt base for a TV dialog fragment that wraps the host context, builds the generated component
 * lazily and injects three fields once. Both onAttach overloads create the wrapper and then call
 * injectOnce; the Activity overload first checks that an existing wrapper belongs to the same
 * activity. injectOnce casts the component to Marker and this instance to AnalyticsDialogFragment,
 * then sets a lifecycle logger, an analytics manager and a message logger from the application
 * component. getContext and onGetLayoutInflater return the wrapper instead of the raw context. The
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

public abstract class PaymentHiltBaseA extends TvDialogBase implements sh0.b_2 {

    /**
     * Volatile so the unlocked read in k sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public qh0.h_2 hiltContext;

    public final Object componentLock = new Object();

    /**
     * Makes injectOnce run its body only on the first attach.
     */
    public boolean injected = false;

    public boolean contextInjected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the host context is null and the flag from ensureHiltContext
        // is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureHiltContext();
            return hiltContext;
        }
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // The wrapper is built once and then kept, even if the host context changes.
            hiltContext = new qh0.h_2(super.getContext(), this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qh0.h_2 context = hiltContext;
        // A reattach to a different activity than the existing wrapper's makes checkState throw.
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
        // A new wrapper is made for each cloned inflater.
        return layoutInflater.cloneInContext(new qh0.h_2(layoutInflater, this));
    }

    @Override
    public final Object k() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock keeps concurrent callers from storing two
                // managers.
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
            // Set before the lookups, so an exception below leaves injection marked as done.
            injected = true;
            Marker component = (Marker) k();
            // Throws ClassCastException unless the concrete instance is an
            // AnalyticsDialogFragment.
            BaseAnalyticsDialogFragment _this = (AnalyticsDialogFragment) this;
            AppComponent cp = ((ApplicationComponent) component).appComponent;
            _this.fragmentLifecycleLogger = cp.createAppInitializationUseCase();
            _this.analyticsManager = (AnalyticsManager) cp.analyticsManagerProvider.get();
            _this.firebaseCrashlyticsProvider = (MessageLogger) cp.messageLoggerProvider.get();
        }
    }
}
