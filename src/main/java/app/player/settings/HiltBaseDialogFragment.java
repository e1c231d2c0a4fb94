/*
 * Base for a full-screen analytics dialog that gets its dependencies through Hilt's fragment
 * component. On attach, the host context is wrapped in a ComponentContextWrapper once.
 * injectDependencies then fetches the generated component, whose FragmentComponentManager is
 * created lazily under a lock, and fills fields of PlayerSettingsDialog from its providers.
 * getContext and onGetLayoutInflater hand out the wrapper instead of the raw context, and the
 * injected flag limits injection to once per instance.
 */
package app.player.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreviewState;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import app.analytics2.AnalyticsProvider;

import app.di.ApplicationComponent;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.logging4.MessageLogger;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseDialogFragment extends AbstractAnalyticsFullScreenDialog {
    /**
     * Built once, on first attach or on getContext when a superclass context exists, and reused
     * afterwards.
     */
    public ComponentContextWrapper injectedContext;
    public boolean hasContext;
    /**
     * Set before injecting, so a later attach through either overload does not inject again.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltBaseDialogFragment() {
        super();
        this.hasContext = false;
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Without a superclass context, null is returned unless hasContext was set, in which case
        // the wrapper built earlier is returned.
        if(super.getContext() == null) {
            if(this.hasContext) {
            }
            else {
                return null;
            }
        }

        this.ensureInjectedContext();
        return this.injectedContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this dialog receive the wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void ensureInjectedContext() {
        if(this.injectedContext == null) {
            this.injectedContext = new ComponentContextWrapper(super.getContext(), this);
            this.hasContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the activity the existing wrapper was built on; any
        // other activity fails with this message.
        Preconditions.checkState(this.injectedContext == null || FragmentComponentManager.findActivity(this.injectedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjectedContext();
        this.injectDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureInjectedContext();
        this.injectDependencies();
    }

    public final void injectDependencies() {
        if(!this.injected) {
            this.injected = true;
            // Assumes the instance is a PlayerSettingsDialog; each field below is filled from a
            // provider of the component or of its appComponent.
            ApplicationComponent component = (ApplicationComponent)((SettingsDialogInjector)this.generatedComponent());
            ((PlayerSettingsDialog)this).fragmentLifecycleLogger = component.appComponent.createAppInitializationUseCase();
            ((PlayerSettingsDialog)this).animationSettingPreferences = (AnimationSettingPreferencesImpl)component.appComponent.animationPreferencesProvider.get();
            ((PlayerSettingsDialog)this).analyticsManager = (app.analytics2.AnalyticsManager)component.appComponent.analyticsManagerProvider.get();
            ((PlayerSettingsDialog)this).firebaseCrashlyticsProvider = (MessageLogger)component.appComponent.messageLoggerProvider.get();
            ((PlayerSettingsDialog)this).settingsViewModel = (SettingsPreviewState)component.settingsPreviewStateProvider.get();
            ((PlayerSettingsDialog)this).settingsInteractor = component.appComponent.playerSettingsInteractor.get();
            ((PlayerSettingsDialog)this).settingsUIMapper = component.appComponent.settingsPreviewFactory.get();
        }
    }

    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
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
