/*
 * Supplies a full-screen analytics dialog with logging and analytics objects from the app's
 * dependency graph. It follows the same attach sequence as the home fragment base: build one
 * context wrapper, then inject once through the lazily created component. Its context, attach and
 * inflater methods are not final, so subclasses can override them. It overrides no view model
 * factory.
 */
package app.hilt.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import analytics2.AnalyticsLogger;
import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

public abstract class InjectableDialogFragment extends AbstractAnalyticsFullScreenDialog {

    public ComponentContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    /**
     * Set before the fields are filled, so a later attach skips injection.
     */
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Hands out the component-aware context once the fragment has one.
    @Override
    public Context getContext() {
        // Returns null only while the fragment has no context and the flag is false; otherwise it
        // returns the single cached wrapper.
        if (super.getContext() != null || disableGetContextFix) {
            createContextWrapper();
            return contextWrapper;
        }
        return null;
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must implement both ComponentEntryPoint and ApplicationComponent, or a
            // ClassCastException is thrown here or two lines down.
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
            // Succeeds only when the runtime object is a HostActivity, which declares the fields
            // assigned below.
            HostActivity hostActivity = (HostActivity) this;
            AppComponent appComponent = ((ApplicationComponent) entryPoint).appComponent;
            // Comes from a create method, so each injection builds a new object rather than
            // reading a provider.
            hostActivity.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            hostActivity.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingPreferencesProvider.get();
            hostActivity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            hostActivity.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
            hostActivity.presenter = (AnalyticsLogger) appComponent.analyticsLoggerProvider.get();
        }
    }

    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            disableGetContextFix = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = contextWrapper;
        // A second attach is allowed only to the activity that the existing wrapper already sits
        // over.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Same order as the Activity overload, wrapper first and then injection; both steps are
        // no-ops after the first attach.
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater anew, so inflated views reach this fragment's component.
        return superInflater.cloneInContext(new ComponentContextWrapper(superInflater, this));
    }

    /**
     * Not an override, because the class does not declare GeneratedComponentManager; inject
     * depends on this double-checked lazy creation.
     */
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
