/*
 * Base for a full-screen analytics dialog that wires in Hilt injection. The first attach or
 * getContext call builds a context wrapper tied to this fragment, and later calls reuse it. G1
 * then fills the injectable fields once from the application component reached through k.
 * getContext and layout inflation hand out that wrapper, and the default view-model factory is
 * wrapped by Hilt's fragment factory. Both onAttach overloads build the wrapper before they
 * inject.
 */
package app.advertising;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics2.AnalyticsManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.logging4.MessageLogger;
import dagger.hilt.internal.Preconditions;

import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog.AbstractQRCodeDialog;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseDialog extends AbstractAnalyticsFullScreenDialog implements sh0.b_2 {

    /**
     * Null until ensureBaseComponentContext first runs, and never cleared by this class.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Set from d_2.D on the base context when the wrapper is built; while it is true, getContext
     * keeps returning the wrapper even if the base context is null.
     */
    public boolean contextInjected = false;
    /**
     * Makes G1 run its body at most once, even though both onAttach overloads call it.
     */
    public boolean membersInjected = false;
    /**
     * Volatile, so the unlocked read in k sees a fully built manager that was published under
     * componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        // Null is returned only when there is no base context and contextInjected is false; with a
        // null base context but contextInjected true, the existing wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureBaseComponentContext();
            return componentContext;
        }
    }

    public void G1() {
        if (!membersInjected) {
            // The flag is set before any provider is read, so a repeat call skips injection even
            // if an earlier attempt threw part way.
            membersInjected = true;
            DownloadsDialogTarget entryPoint = (DownloadsDialogTarget) k();

            AbstractQRCodeDialog injectedFragment = (AbstractQRCodeDialog) this;

            AppComponent ApC = ((ApplicationComponent) entryPoint).appComponent;

            injectedFragment.fragmentLifecycleLogger = ApC.createAppInitializationUseCase();

            injectedFragment.animationSettingPreferences = (AnimationSettingPreferencesImpl) ApC.animationSettingPreferencesProvider.get();
            injectedFragment.analyticsManager = (AnalyticsManager) ApC.analyticsManagerProvider.get();
            injectedFragment.firebaseCrashlyticsProvider = (MessageLogger) ApC.messageLoggerProvider.get();
            injectedFragment.homeRouter = (HomeRouterContract) ApC.homeRouterProvider.get();
        }
    }

    public final void ensureBaseComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = new ComponentContextWrapper(base, this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // The old wrapper is read before ensureBaseComponentContext runs. On the first attach it
        // is null and the check passes; a later attach to a different activity throws
        // IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseComponentContext();
        G1();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseComponentContext();
        G1();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater Compose = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with the component wrapper rather than the plain context.
        return Compose.cloneInContext(new ComponentContextWrapper(Compose, this));
    }

    public final Object k() {
        // Double-checked locking: the lock is taken only while the manager is null, and the second
        // check makes sure just one manager is created.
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
        // Hilt's factory wraps the default one and falls back to it for view models that Hilt does
        // not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
