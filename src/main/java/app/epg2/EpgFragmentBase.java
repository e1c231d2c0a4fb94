/*
 * Base for the EPG programs fragment that wires its dependencies by hand. On either onAttach
 * overload it wraps the host context in a ComponentContextWrapper once, then runs inject. inject
 * reads the component from generatedComponent() and fills the concrete fragment's presenter,
 * router, programs presenter and view holder factory from the application component's providers.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so anything resolved through them
 * reaches this fragment.
 */
package app.epg2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment;

import app.epg2.ProgramsViewHolderFactory;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.errors.ErrorToastPresenter;
import dagger.hilt.internal.Preconditions;
import epgpresenter.ProgramsPresenter;
import tv.oneplusone.tv.core.navigation.api.LiveRouterContract;
import ui.tv.fragment.BaseTvFragment;

public abstract class EpgFragmentBase extends BaseTvFragment {

    public ComponentContextWrapper contextWrapper;
    public boolean hiltWrapped = false;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Injects the fragment's dependencies once.
    @Override
    public final void inject() {
        // The flag is set before any provider runs, so the second onAttach overload, and any later
        // attach, returns here at once.
        if (this.injected) return;
        this.injected = true;

        Object component = generatedComponent();
        // These casts assume the subclass is EPGProgramsFragment and the component is an
        // ApplicationComponent; any other type throws ClassCastException.
        EPGProgramsFragment self = (EPGProgramsFragment) this;
        ApplicationComponent appComp = (ApplicationComponent) component;
        AppComponent components = appComp.appComponent;

        self.contentPresenter = (ErrorToastPresenter) components.errorToastPresenterProvider.get();
        self.router = (LiveRouterContract) components.liveRouterProvider.get();
        self.presenter = (ProgramsPresenter) components.programsPresenterProvider.get();
        self.viewHolderFactory = (ProgramsViewHolderFactory) components.programsAdapterProvider.get();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base context reads null and hiltWrapped is false.
        // Otherwise the wrapper is built if needed and returned, even after the base context has
        // gone null.
        if (super.getContext() == null && !this.hiltWrapped) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once, so a later attach keeps the first one; this is why
        // onAttach(Activity) checks that it still belongs to the same activity.
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(base, this);
            // hiltWrapped keeps the boolean returned for the base context; getContext reads it
            // once the base context becomes null.
            this.hiltWrapped = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper resolves to a different activity
        // than the one now attaching.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the parent's inflater in a new ComponentContextWrapper, so views
        // inflated through the clone see this fragment via their context.
        return inflater.cloneInContext(
                new ComponentContextWrapper(inflater, this));
    }

}
