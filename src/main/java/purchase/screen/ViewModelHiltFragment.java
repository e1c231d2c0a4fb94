/*
 * Dialog fragment base that hooks into Hilt. It wraps the host context and the layout inflater,
 * builds the fragment component once under a lock, and on attach fills a
 * PurchasePasswordFragment's fields from AppComponent. getContext and both onAttach overloads go
 * through ensureComponentManager, so the wrapper exists before it is read, and membersInjected
 * keeps injection to a single pass.
 */
package purchase.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.errors.ErrorToastPresenter;
import flavor.FlavorProvider;
import app.logging4.MessageLogger;
import app.subscription.payment.BaseSubscriptionViewModel;

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordFragment;

import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

public abstract class ViewModelHiltFragment<VM extends BaseSubscriptionViewModel>
        extends BaseComposeDialogFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public qh0.h_2 componentContext;

    /**
     * Holds the result of com.bumptech.glide.d_2.D on the base context; getContext returns null
     * only when this is false and there is no base context.
     */
    public boolean componentInjected = false;
    /**
     * Set before the fields are injected, so a second onAttach does not inject again.
     */
    public boolean membersInjected = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * from another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !componentInjected) {
            return null;
        }

        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new qh0.h_2(superContext, this);
            componentInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // AndroidX Fragment's onAttach(Context) calls this overload when it has a host activity,
        // so both overloads can run for one attach; the injection guard makes the repeat a no-op.
        super.onAttach(activity);
        qh0.h_2 argsContext = componentContext;
        // A wrapper left from an earlier attach must resolve to this same activity, or checkState
        // throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                argsContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(argsContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new qh0.h_2 tied to this fragment, so views inflated
        // through it get that wrapper as their context.
        return inflater.cloneInContext(new qh0.h_2(inflater, this));
    }

    public final void injectMembers() {
        if (!membersInjected) {
            membersInjected = true;

            PurchasePasswordInjector injector = (PurchasePasswordInjector) generatedComponent();
            // Only a PurchasePasswordFragment instance passes this cast; any other subclass fails
            // with ClassCastException.
            PurchasePasswordFragment purchasePasswordFragment = (PurchasePasswordFragment) this;
            AppComponent appComponent = ((ApplicationComponent) injector).appComponent;

            purchasePasswordFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            purchasePasswordFragment.animationSettingPreferences =
                    (AnimationSettingPreferencesImpl) appComponent.animationSettingsProvider.get();
            purchasePasswordFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            purchasePasswordFragment.firebaseCrashlyticsProvider =
                    (MessageLogger) appComponent.messageLoggerProvider.get();
            purchasePasswordFragment.errorHandler = (ErrorToastPresenter) appComponent.errorHandlerProvider.get();
            purchasePasswordFragment.flavorProvider = (FlavorProvider) appComponent.flavorProviderProvider.get();
            HomeRouterContract homeRouterContract = (HomeRouterContract) appComponent.homeRouterContractProvider.get();
        }
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while the manager is still null, and
            // the second check stops two threads from each building one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory so that injected view models can be
        // created; the superclass factory is used for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
