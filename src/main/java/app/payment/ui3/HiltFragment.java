/*
 * Gives a TV dialog fragment Hilt-style injection and a replacement context. Either onAttach
 * overload creates the h_2 context object once and then runs injectOnce. injectOnce gets the
 * generated component through k(), which creates the FragmentComponentManager lazily, and copies
 * three dependencies from the app component into the BaseAnalyticsDialogFragment fields.
 * getContext and onGetLayoutInflater hand out h_2 objects built from the base context or inflater.
 * Subclasses must be BaseAnalyticsDialogFragment instances, because injectOnce casts this to that
 * type.
 */
package app.payment.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.analytics2.AnalyticsManager;

import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import dialog.TvDialogBase;

import app.logging4.MessageLogger;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import qh0.h_2;

import sh0.b_2;

public abstract class HiltFragment extends TvDialogBase implements b_2 {
    /**
     * Null until the first attach or getContext call that finds a base context, then reused.
     */
    public h_2 componentContext;
    /**
     * Declared volatile so the double-checked locking in k() never shows another thread a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean wrapContext = false;
    public final Object managerLock = new Object();
    /**
     * Set before any field is assigned, so an injection that fails partway is not retried on a
     * later attach.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new h_2(super.getContext(), this);
            // Captured once, together with the context; getContext uses it to keep returning the wrapper
            // after the base context is gone.
            this.wrapContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when there is no base context and no h_2 object was ever captured;
        // otherwise every call returns the same componentContext.
        if (super.getContext() == null && !this.wrapContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The generated component must be both a DialogInjector and an ApplicationComponent,
            // or one of these casts fails.
            DialogInjector injector = (DialogInjector) k();
            BaseAnalyticsDialogFragment baseAnalyticsDialogFragment = (BaseAnalyticsDialogFragment) this;
            AppComponent appComponent = ((ApplicationComponent) injector).appComponent;
            baseAnalyticsDialogFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            baseAnalyticsDialogFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            baseAnalyticsDialogFragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 componentContextWrapper = this.componentContext;
        // Throws if an earlier attach built componentContext for a different activity; the first
        // attach passes because the field is still null.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new h_2, so every cloned inflater gets its own instance rather than
        // componentContext.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object k() {
        Object obj;
        // The first test skips the lock once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            obj = this.managerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
