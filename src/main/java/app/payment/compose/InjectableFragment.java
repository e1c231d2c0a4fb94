/*
 * Base dialog fragment that supplies a dependency component. It wraps its context in a
 * ComponentContextWrapper, builds a FragmentComponentManager lazily under a lock, and on attach
 * fills the logger, analytics and crash-logging fields of a PaymentMethodsFragment from the app
 * component. Both onAttach overloads run ensureComponentManager before injectOnce, so the wrapper
 * exists before injection. getContext and the layout inflater hand out the wrapper instead of the
 * raw context.
 */
package app.payment.compose;

import app.analytics2.AnalyticsManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsFragment;

import dialog.TvDialogBase;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.logging4.MessageLogger;

import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends TvDialogBase implements GeneratedComponentManager<Object> {
    /**
     * Result of com.bumptech.glide.d_2.D on the base context, taken once when the wrapper is made;
     * when true, getContext returns the wrapper even with no base context.
     */
    public boolean contextFromParent = false;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectOnce, and this flag keeps field injection to a single
     * pass.
     */
    public boolean injected = false;
    public ComponentContextWrapper componentManager;

    /**
     * Creates the wrapper only on the first call; later calls keep it, which is why
     * onAttach(Activity) checks that it still belongs to the same activity.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextFromParent = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only while there is no base context and contextFromParent is false.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectOnce() {
        if (!this.injected) {
            // Set before the casts, so a cast that throws still leaves the flag true and no later
            // attach retries.
            this.injected = true;
            // The component must implement both PaymentMethodsInjector and ApplicationComponent,
            // and this must be a PaymentMethodsFragment.
            PaymentMethodsInjector injector = (PaymentMethodsInjector) generatedComponent();
            BaseAnalyticsDialogFragment fragment = (PaymentMethodsFragment) this;
            AppComponent appComponent = ((ApplicationComponent) injector).appComponent;
            fragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            fragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Fragment.onAttach(Activity) only sets the called flag that the framework checks after
        // attach.
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // A wrapper left from an earlier attach must resolve to this same activity; otherwise
        // checkState throws with the message shown.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }
}
