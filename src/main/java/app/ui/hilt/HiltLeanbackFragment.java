/*
 * Leanback rows fragment with the same context-wrapping and lazy component lifecycle as
 * HiltFragment, but it injects into a RowStateFragment. onAttach wraps the base context once.
 * injectFragment then gets a LeanbackComponentHolder through generatedComponent and sets the
 * fragment's background helper and promozone manager from AppComponent providers. Injection runs
 * only on the first attach.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.leanback.app.RowsSupportFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ApplicationComponent;
import app.di.AppComponent;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import rowstate.RowStateService;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.bumptech.glide.d_2;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager;

public abstract class HiltLeanbackFragment extends RowsSupportFragment implements GeneratedComponentManager<Object> {

    public ComponentContextWrapper contextWrapper;
    public boolean hasTransferredContext = false;
    /**
     * Created under componentManagerLock at most once; volatile lets readers skip the lock once it
     * is set.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectFragment; once true, later attaches leave the injected fields as they are.
     */
    public boolean injected = false;

    /**
     * Wraps the context only when no wrapper exists, so every later getContext call and the
     * activity check in onAttach see the first one.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper =
                new ComponentContextWrapper(super.getContext(), this);
            this.hasTransferredContext = d_2.D(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            LeanbackComponentHolder holder = (LeanbackComponentHolder) this.generatedComponent();
            // Throws ClassCastException unless the concrete fragment is a RowStateFragment.
            RowStateFragment fragment = (RowStateFragment) this;
            AppComponent app = ((ApplicationComponent) holder).appComponent;
            // resolved but not stored
            RowStateService rowStateService = (RowStateService) app.rowStateServiceProvider.get();
            fragment.homeBackgroundHelper = (HomeBackgroundHelper) app.homeBackgroundHelperProvider.get();
            fragment.promozoneManager = (PromozoneManager) app.promozoneManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is missing and d_2.D did not report true when
        // the wrapper was made.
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
        // Compares the activity found from the existing wrapper with the new one; a retained
        // fragment reattached to another activity fails here.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper per inflater call, built around the inflater rather than the base
        // context.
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
        // Hilt's fragment factory receives the superclass default as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
