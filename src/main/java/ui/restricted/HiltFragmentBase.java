/*
 * Dialog fragment base that builds a Hilt component for itself and wraps its host context so that
 * lookups reach that component. On attach it fills in the dependencies of the PIN code fragment.
 * Both attach paths create the wrapper before injecting, and injection runs once per instance. The
 * component manager is created lazily under a lock and shared by later calls.
 */
package ui.restricted;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixdezo.tv.ui.restricted_content.AskPinCodeFragment;

import app.di.ApplicationComponent;
import app.di.AppComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import app.analytics2.AnalyticsManager;
import app.errors.ErrorToastPresenter;
import app.logging4.MessageLogger;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;
import flavor.FlavorProvider;
import app.subscription.payment.BaseSubscriptionViewModel;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import purchase.screen.BaseComposeDialogFragment;

/** Base fragment that wraps its context and injects {@link AskPinCodeFragment}. */
public abstract class HiltFragmentBase<VM extends BaseSubscriptionViewModel> extends BaseComposeDialogFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once from the host context and then reused; getContext returns it instead of the raw
     * context.
     */
    public ComponentContextWrapper contextWrapper;
    public boolean ignoreMissingHostContext = false;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // With no host context yet, returns null unless the flag set at wrapper creation allows
        // falling through to the wrapper.
        if (super.getContext() == null && !ignoreMissingHostContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void inject() {
        // The flag stops a second attach from injecting again.
        if (!injected) {
            injected = true;
            PinCodeCallback injector = (PinCodeCallback) generatedComponent();
            // Casting this means every subclass must be the PIN code fragment, or the cast throws
            // ClassCastException.
            AskPinCodeFragment fragment = (AskPinCodeFragment) this;
            AppComponent component = ((ApplicationComponent) injector).appComponent;
            fragment.fragmentLifecycleLogger = component.createAppInitializationUseCase();
            fragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) component.animationPreferencesProvider.get();
            fragment.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
            fragment.errorHandler = (ErrorToastPresenter) component.errorToastPresenterProvider.get();
            fragment.firebaseCrashlyticsProvider = (MessageLogger) component.messageLoggerProvider.get();
            fragment.flavorProvider = (FlavorProvider) component.flavorProviderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        // A retained fragment re-attached to another activity would keep a wrapper for the old
        // one, so a differing activity fails the state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see a context wrapped around this fragment rather than
        // the bare host context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            ignoreMissingHostContext = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final Object generatedComponent() {
        // Uses double-checked locking. Because the field is volatile, a thread that skips the lock
        // sees a fully built manager, and the second check inside the lock stops two threads from
        // creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
