/*
 * Gives the trailer chooser dialog a context wrapper tied to this fragment and fills its fields
 * from the application component. Both onAttach overloads create the wrapper first and then inject
 * five fields into the subclass. The injected flag keeps later attaches from filling the fields
 * again. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups go through this
 * fragment. The component manager is built lazily under componentLock.
 */
package trailer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.logging4.MessageLogger;
import com.bumptech.glide.d_2;
import app.settings.chooser.ChooserDialogFragment;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerChooseDialog;
import dagger.hilt.internal.Preconditions;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import homenavigation.FallbackHomeContentNavigation;

/**
 * Base of {@link AutoPlayTrailerChooseDialog} that wraps its context and fills its dependencies
 * once, on attach; the cast in inject() means only AutoPlayTrailerChooseDialog may extend this.
 */
public abstract class BaseTrailerChooseDialog extends ChooserDialogFragment {
    public ComponentContextWrapper componentContext;
    public boolean contextFixDisabled = false;
    public boolean injected = false;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        // Returns null only when the host context is missing and contextFixDisabled is false; in
        // every other case the cached wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // The wrapper is built once and then reused. contextFixDisabled is set from d_2.D on the
        // base context at that same moment.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextFixDisabled = d_2.D(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when the wrapper is still null, or when the wrapper resolves
        // to the same activity; attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper instead of reusing componentContext.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the fields are filled, so a repeated attach skips injection.
            injected = true;
            AutoPlayTrailerChooseDialog dialog = (AutoPlayTrailerChooseDialog) this;
            AppComponent appComponent = ((ApplicationComponent) generatedComponent()).appComponent;
            dialog.globalNavigation = (FallbackHomeContentNavigation) appComponent.fallbackHomeContentNavigationProvider.get();
            dialog.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            dialog.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingPreferencesProvider.get();
            dialog.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            dialog.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    public final Object generatedComponent() {
        // The volatile field lets the unlocked check see a fully built manager; the second check
        // under the lock stops two threads from each building one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
