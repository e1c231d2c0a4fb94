/*
 * Adds dependency injection to a compose dialog fragment that is generic over its subscription
 * view model. On attach, the host context is wrapped once and then this object, as a
 * ProfilePasswordFragment, gets its lifecycle logger, animation preferences, analytics manager,
 * message logger, error presenter and flavor provider from the application component. getContext
 * hands out the wrapper, and inflaters are cloned over fresh wrappers. A lazily created,
 * lock-guarded component manager supplies the component for both injection and generatedComponent
 * callers. Injection needs that component to implement ProfilePasswordEntryPoint and
 * ApplicationComponent.
 */
package app.dispatch9;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import app.errors.ErrorToastPresenter;
import flavor.FlavorProvider;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;
import app.subscription.payment.BaseSubscriptionViewModel;
import com.ixdezo.tv.ui.child_profile.ProfilePasswordFragment;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;
import purchase.screen.BaseComposeDialogFragment;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ProfilePasswordBaseFragment<VM extends BaseSubscriptionViewModel> extends BaseComposeDialogFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Result of the check taken when the wrapper is created; it lets getContext keep returning the
     * wrapper after the base context turns null.
     */
    public boolean contextInjected = false;
    /**
     * Created once on first attach or getContext, and never replaced afterwards.
     */
    public ComponentContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile so readers outside the lock in generatedComponent see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Null is returned only when both the base context is missing and the flag is false.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }


    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            // Evaluated only on the call that creates the wrapper, so the flag reflects the
            // context present at that moment.
            this.contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Flipped before the fields are assigned, so calls from both onAttach overloads inject
            // only once.
            this.injected = true;
            ProfilePasswordEntryPoint profilePasswordEntryPoint = (ProfilePasswordEntryPoint) this.generatedComponent();
            // Fails with ClassCastException unless the concrete fragment is a
            // ProfilePasswordFragment.
            ProfilePasswordFragment profilePasswordFragment = (ProfilePasswordFragment) this;
            AppComponent appComponent = ((ApplicationComponent) profilePasswordEntryPoint).appComponent;
            // Unlike the other fields, this one comes from a method call on the component rather
            // than from a provider's get.
            profilePasswordFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            profilePasswordFragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) appComponent.animationSettingsProvider.get();
            profilePasswordFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            profilePasswordFragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
            profilePasswordFragment.errorHandler = (ErrorToastPresenter) appComponent.errorHandlerProvider.get();
            profilePasswordFragment.flavorProvider = (FlavorProvider) appComponent.flavorProviderProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the activity now attaching; a second attach to a
        // different activity stops here.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Every inflater gets its own new wrapper around the inflater's context; the cached
        // contextWrapper is not used.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second check under the lock
        // keeps creation to one instance.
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models asked by the fragment come from the application's view model factories, as its sibling screens'.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
