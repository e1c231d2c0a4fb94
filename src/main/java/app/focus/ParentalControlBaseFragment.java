/*
 * Hooks a parental-control screen fragment into the app's dependency graph. Either onAttach path
 * wraps the host context once in a ComponentContextWrapper, then fills the
 * ParentalControlFragment's fields from the application component, guarded by a flag so this
 * happens a single time. getContext and the layout inflater hand out wrapped contexts rather than
 * the raw host context.
 */
package app.focus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.parental.control.core.ParentalControlFragment;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import control.ParentalControlSettings;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import parental.ParentalControlVisibility;
import screen.BaseScreenFragment;

public abstract class ParentalControlBaseFragment extends BaseScreenFragment {
    public ComponentContextWrapper componentContext;
    public boolean contextInjected = false;
    /**
     * Set before the fields are filled, so a second attach, or a failure partway through, never
     * repeats injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the host context is null; unless the flag set in ensureContext is true,
        // null is returned rather than a wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement both ParentalControlEntryPoint and
            // ApplicationComponent, and this must be a ParentalControlFragment, or a cast throws.
            ParentalControlEntryPoint entryPoint = (ParentalControlEntryPoint) generatedComponent();
            ParentalControlFragment parentalControlFragment = (ParentalControlFragment) this;
            AppComponent appComponent = ((ApplicationComponent) entryPoint).appComponent;
            parentalControlFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            parentalControlFragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationPreferencesProvider.get();
            parentalControlFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            parentalControlFragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
            parentalControlFragment.settings = new ParentalControlSettings();
            parentalControlFragment.parentalControlVisibility = (ParentalControlVisibility) appComponent.parentalControlVisibilityProvider.get();
        }
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base attach runs first so super.getContext() is set before ensureContext wraps it.
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentContext;
        // A repeated attach passes only with the activity the existing wrapper was built on.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the base inflater, so inflated views see the
        // wrapped context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
