/*
 * Gives a compose dialog Hilt-style field injection: attaching builds a ComponentContextWrapper
 * around the host context, then fills the DrmErrorDialogFragment's logger, analytics and
 * message-logger fields from the application component, at most once. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through this component machinery.
 * The FragmentComponentManager is created lazily on the first generatedComponent call.
 * injectFragment must run after the wrapper exists, and both onAttach overloads call them in that
 * order.
 */
package drm.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.BaseDialogFragment;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment;
import composedialog.ComposeDialog;
import dagger.hilt.internal.GeneratedComponentManager;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseInjectFragment extends ComposeDialog implements GeneratedComponentManager<Object> {
    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean parentContextRetained = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        // Built only once, so later attaches keep the first wrapper, which onAttach(Activity)
        // checks belongs to the same activity.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.parentContextRetained = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned unless parentContextRetained
        // was set when the wrapper was first built.
        if (super.getContext() == null && !this.parentContextRetained) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    public final void injectFragment() {
        // The injected flag makes repeated attaches skip injection, so the fields are assigned
        // only once per instance.
        if (!this.injected) {
            this.injected = true;
            // Only a DrmErrorDialogFragment instance can pass this cast; anything else throws
            // ClassCastException.
            BaseAnalyticsDialogFragment dialogFragment = (DrmErrorDialogFragment) this;
            BaseDialogFragment baseDialogFragment = (BaseDialogFragment) ((GeneratedComponent) this.generatedComponent());
            AppComponent appComponent = baseDialogFragment.applicationComponent;
            dialogFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            dialogFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            dialogFragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.f0_3 = true;
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // checkState throws IllegalStateException if a wrapper already exists for a different
        // activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware wrapper as their context instead of the plain
        // host context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, with a volatile field, builds the manager only
        // once even under concurrent calls.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
