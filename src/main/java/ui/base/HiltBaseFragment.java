/*
 * Dialog fragment base that wraps its context and layout inflater for Hilt and, on attach, injects
 * a SubscriptionInfoDialog's logger and analytics fields from AppComponent. The context wrapper is
 * built lazily and shared by getContext and both onAttach overloads, and injection runs at most
 * once.
 */
package ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dialog.BaseDialogFragment;
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.details.dialog.SubscriptionInfoDialog;

import app.analytics2.AnalyticsManager;
import app.logging4.MessageLogger;

import app.di.AppComponent;
import app.di.ApplicationComponent;

import dialog.InjectableDialogFragment;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltBaseFragment extends InjectableDialogFragment {
    public qh0.h_2 componentContext;
    public boolean componentInjected = false;
    public boolean membersInjected = false;

    @Override
    public final Context getContext() {
        // Returns null before attachment unless the flag from d_2.D was set; every other path
        // first makes sure the wrapper exists.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }

        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = new qh0.h_2(super.getContext(), this);
            // The flag is computed once, together with the wrapper, and is not refreshed on later
            // attaches.
            componentInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qh0.h_2 argsContext = componentContext;
        // A wrapper from an earlier attach must resolve to the same activity, or checkState throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                argsContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(argsContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) can reach onAttach(Activity) above, so ensureComponentManager
        // and injectMembers may run twice; both are guarded and do nothing the second time.
        super.onAttach(context);
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new qh0.h_2(inflater, this));
    }

    @Override
    public final void injectMembers() {
        if (!membersInjected) {
            // The flag is set before injecting, so the repeat call from the other onAttach
            // overload returns at once.
            membersInjected = true;

            // generatedComponent() comes from the superclass; its result must also be an
            // ApplicationComponent for the cast below to succeed.
            GeneratedComponent generatedComponent = (GeneratedComponent) generatedComponent();
            // The cast assumes this instance is a SubscriptionInfoDialog; any other subclass
            // fails here with ClassCastException.
            SubscriptionInfoDialog baseDialogFragment = (SubscriptionInfoDialog) this;

            ApplicationComponent applicationComponent = (ApplicationComponent) generatedComponent;
            AppComponent appComponent = applicationComponent.appComponent;

            baseDialogFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase();
            baseDialogFragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            baseDialogFragment.firebaseCrashlyticsProvider = (MessageLogger) appComponent.messageLoggerProvider.get();
        }
    }
}
