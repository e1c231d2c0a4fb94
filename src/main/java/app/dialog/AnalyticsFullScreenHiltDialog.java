package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.logging4.MessageLogger;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The Hilt base of full-screen dialogs that inject nothing of their own (the server error dialog
 * HomeContentNavigation opens; the promo thank-you and super-power state dialogs the payment dialog
 * navigator opens), as the other full-screen dialogs' Hilt bases are theirs: it wraps the dialog's
 * context in the component's and fills the full-screen dialog chain's own fields (lifecycle logger,
 * animation preferences, analytics, crash logger) from AppComponent as dialog2.HiltDialogFragment
 * does, and gives Hilt's fragment view-model factory to those that build a view model (the DRM
 * error dialog's DrmErrorViewModel); dialogs with fields of their own extend it with a Hilt base
 * that overrides injectFields.
 */
public abstract class AnalyticsFullScreenHiltDialog extends AbstractAnalyticsFullScreenDialog implements GeneratedComponentManager<Object> {

    public boolean contextInitialized = false;
    public ComponentContextWrapper componentManager;
    public final Object lock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentManager;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.contextInitialized = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before injecting, so the two onAttach calls inject once.
        if (!this.injected) {
            this.injected = true;
            injectFields(((ApplicationComponent) generatedComponent()).appComponent);
        }
    }

    /**
     * Fills the full-screen dialog chain's fields; a dialog's own Hilt base (SideMenuHiltDialog)
     * adds its fields after these.
     */
    protected void injectFields(AppComponent appComponent) {
        AbstractAnalyticsFullScreenDialog dialog = this;
        dialog.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
        dialog.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingPreferencesProvider.get();
        dialog.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
        dialog.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
