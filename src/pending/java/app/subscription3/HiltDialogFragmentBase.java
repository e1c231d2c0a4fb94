/*
 * Provides the same Hilt-style setup as HiltFragmentBase for a ComposeDialog: a lazily built
 * context wrapper, a lazily created FragmentComponentManager reached through k(), and one-time
 * injection from either onAttach overload. Unlike the fragment base, injection here fills three
 * fields of the dialog from the application's AppComponent. The instance must be a
 * SubscriptionComponentHolder and the component an ApplicationComponent, or the casts in
 * injectIfNecessary throw ClassCastException.
 */
package app.subscription3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;
import composedialog.ComposeDialog;

public abstract class HiltDialogFragmentBase extends ComposeDialog implements sh0.b_2 {
    public qh0.h_2 contextWrapper;
    public boolean contextInjectable;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltDialogFragmentBase() {
        componentLock = new Object();
        injected = false;
        contextInjectable = false;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built only once. contextInjectable is computed from the same base context at that
            // moment.
            contextWrapper = new qh0.h_2(super.getContext(), this);
            contextInjectable = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach while contextInjectable is false. Once the wrapper
        // exists, it is returned even if the base context becomes null.
        if (super.getContext() == null && !contextInjectable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object k() {
        // Double-checked locking on componentLock, together with the volatile field, keeps
        // creation to a single FragmentComponentManager per dialog.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qh0.h_2 theWrapper = contextWrapper;
        // Passes on a first attach with no wrapper, or when the wrapper resolves to the same
        // activity; otherwise checkState throws with the message below.
        boolean isValid =
                theWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(theWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(
                isValid,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    public final void injectIfNecessary() {
        // Set before any lookup, so the body runs at most once per instance, whichever onAttach
        // overload comes first.
        if (!injected) {
            injected = true;
            DialogComponentEntryPoint entryPoint = (DialogComponentEntryPoint) k();
            BaseAnalyticsDialogFragment baseAnalyticsDialogFragment = (SubscriptionComponentHolder) this;
            // All three dependencies come from the appComponent field. The lifecycle logger comes
            // from createAppInitializationUseCase, and the other two come from providers, cast to
            // AnalyticsManager and MessageLogger.
            AppComponent appComponent = ((ApplicationComponent) entryPoint).appComponent;
            baseAnalyticsDialogFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            baseAnalyticsDialogFragment.analyticsManager = (app.analytics2.AnalyticsManager) appComponent.analyticsManagerProvider.get();
            baseAnalyticsDialogFragment.firebaseCrashlyticsProvider = (app.logging4.MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation clones the base inflater with a new qh0.h_2 built from that inflater and
        // this dialog.
        return inflater.cloneInContext(
                new qh0.h_2(inflater, this));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the base class's factory, which is passed as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
