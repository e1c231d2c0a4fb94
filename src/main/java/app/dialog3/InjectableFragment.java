/*
 * Gives a fragment base that, on attach, wraps the host context in a ComponentContextWrapper and
 * then fills the fields of CardUnsubscribeDialog from the application's AppComponent. Both
 * onAttach overloads call ensureComponentManager before G1, so the wrapper exists before injection
 * runs, and the injected flag keeps G1's body to a single run per instance. getContext hands out
 * the wrapper instead of the raw host context. onGetLayoutInflater returns an inflater cloned onto
 * a new wrapper. G1 casts this to CardUnsubscribeDialog, so it expects that subclass.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import app.advertising.BaseComposeFragment;
import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends BaseComposeFragment {
    /**
     * Built lazily by ensureComponentManager and then reused. After the first attach it is
     * non-null, and the onAttach(Activity) check compares its activity with the new one.
     */
    public ComponentContextWrapper componentManager;
    /**
     * Holds the result of com.bumptech.glide.d_2.D for the super context at the moment the wrapper
     * is built. When true, getContext still returns the wrapper even if super.getContext() is
     * null.
     */
    public boolean contextReady = false;
    /**
     * Guards G1 so the field assignments run at most once, even though both onAttach overloads and
     * repeated attaches call it.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // Returns null only when there is no host context and contextReady is false. Otherwise the
        // wrapper is created on demand, so a call that comes before onAttach still gets one.
        if (context != null || this.contextReady) {
            ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final void G1() {
        if (!this.injected) {
            this.injected = true;
            // The object from k() is cast both to CardUnsubscribeDialogInjector and to
            // ApplicationComponent, so it must implement both.
            CardUnsubscribeDialogInjector injector = (CardUnsubscribeDialogInjector) k();
            CardUnsubscribeDialog dialog = (CardUnsubscribeDialog) this;
            AppComponent component = ((ApplicationComponent) injector).appComponent;
            dialog.fragmentLifecycleLogger = component.createAppInitializationUseCase();
            // Each provider's get() result is cast to the concrete type that the dialog field
            // declares.
            dialog.animationSettingPreferences = (AnimationSettingPreferencesImpl) component.animationPreferencesProvider.get();
            dialog.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
            dialog.firebaseCrashlyticsProvider = (MessageLogger) component.messageLoggerProvider.get();
            dialog.homeRouter = (HomeRouterContract) component.homeRouterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // Passes on the first attach, when the wrapper is still null, and on a re-attach to the
        // same activity. Attaching to a different activity fails with the given message.
        Preconditions.checkArgument(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        G1();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context superContext = super.getContext();
            this.componentManager = new ComponentContextWrapper(superContext, this);
            // Reads super.getContext() a second time rather than reusing superContext.
            this.contextReady = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        G1();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater means views inflated through it see the wrapper as their context
        // rather than the host's.
        return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
    }
}
