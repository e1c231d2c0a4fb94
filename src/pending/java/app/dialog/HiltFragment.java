/*
 * Hilt base for a full-screen dialog fragment. Each onAttach overload builds a lazily created h_2
 * context wrapper and then calls inject, which runs its body at most once and copies four
 * dependencies from the application component into the AbstractAnalyticsFullScreenDialog fields.
 * The component comes from k(), which creates one FragmentComponentManager per instance on first
 * use. getContext and onGetLayoutInflater expose h_2-wrapped objects instead of raw ones.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.logging4.MessageLogger;

import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import qh0.h_2;

public abstract class HiltFragment extends BaseFullScreenDialogFragment {
    public h_2 dialogContextWrapper;
    public boolean dialogHasContext = false;
    public boolean dialogInjected = false;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Runs its body only while no wrapper exists; dialogHasContext keeps the d_2.D result taken at
     * that moment.
     */
    public final void ensureDialogContext() {
        if (dialogContextWrapper == null) {
            Context context = super.getContext();
            dialogContextWrapper = new h_2(context, this);
            dialogHasContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the superclass has no context and dialogHasContext is false;
        // otherwise the wrapper is returned in place of the raw context.
        if (super.getContext() == null && !dialogHasContext) {
            return null;
        }
        ensureDialogContext();
        return dialogContextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 wrapper = dialogContextWrapper;
        // A later attach must resolve to the same activity through the existing wrapper, or
        // checkState throws.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureDialogContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureDialogContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public void inject() {
        // The flag is set first, so a provider that throws leaves the fields unset and no later
        // attach retries.
        if (!dialogInjected) {
            dialogInjected = true;
            GeneratedComponentManager generatedManager = (GeneratedComponentManager) k();
            AbstractAnalyticsFullScreenDialog dialog = (AbstractAnalyticsFullScreenDialog) this;
            AppComponent appComponent = ((ApplicationComponent) generatedManager).appComponent;
            dialog.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            dialog.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingPreferencesProvider.get();
            dialog.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            dialog.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }

    public final Object k() {
        // The volatile field plus the locked recheck make concurrent callers share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
