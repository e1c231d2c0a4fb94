/*
 * Base fragment that routes Hilt injection into a SearchFragment. Attaching first calls
 * ensureContext, which builds one ComponentContextWrapper around the base context. It then calls
 * injectFragment, which gets the component lazily through generatedComponent and copies values
 * from the AppComponent providers into the fragment's fields. getContext hands out that wrapper,
 * and the injected flag limits field injection to the first attach.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import analytics2.AnalyticsLogger;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.errors.ErrorToastPresenter;
import services.AppService;
import app.tvplatform.TvPlatformConfig;
import na0.BuildConfigProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager;
import com.ixdezo.tv.ui.search.SearchFragment;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ComponentContextWrapper contextWrapper;
    /**
     * Result of d_2.D on the base context, taken once along with the wrapper; it lets getContext
     * return the wrapper even when the base context is null.
     */
    public boolean hasTransferredContext = false;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper =
                new ComponentContextWrapper(super.getContext(), this);
            this.hasTransferredContext = d_2.D(super.getContext());
        }
    }

    /**
     * Requires this to be a SearchFragment and the component to implement SearchComponentHolder
     * and ApplicationComponent; any other type makes the casts throw ClassCastException.
     */
    public final void injectFragment() {
        if (!this.injected) {
            // Set first so a second onAttach, from either overload, skips the whole block.
            this.injected = true;
            SearchComponentHolder holder = (SearchComponentHolder) this.generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            AppComponent app = ((ApplicationComponent) holder).appComponent;
            fragment.navigator = (HomeRouterContract) app.homeRouterProvider.get();
            fragment.homeBackgroundHelper = (HomeBackgroundHelper) app.homeBackgroundHelperProvider.get();
            fragment.promozoneManager = (PromozoneManager) app.promozoneManagerProvider.get();
            fragment.errorToastPresenter = (ErrorToastPresenter) app.errorToastPresenterProvider.get();
            // resolved but not stored
            AppService appService = (AppService) app.appServiceProvider.get();
            fragment.sourceLogger = (AnalyticsLogger) app.analyticsLoggerProvider.get();
            // TvPlatformConfig is built anew here from the context module's context and the
            // BuildConfigProvider, not taken from a provider.
            fragment.tvPlatformConfig = new TvPlatformConfig(app.contextModule.getContext(), (BuildConfigProvider) app.buildConfigProviderProvider.get());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the wrapper is null and the flag is still false, so a null base
        // context yields null here.
        if (super.getContext() == null && !this.hasTransferredContext) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the activity behind the existing wrapper; otherwise
        // checkState fails instead of reusing a wrapper bound to the old activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        // This overload skips the activity check.
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new ComponentContextWrapper from the inflater, separate from the
        // single wrapper that getContext returns.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
