/*
 * Attaches a PeltaVio events fragment to its dependencies. On each attach, initContext wraps the
 * base context once in a ComponentContextWrapper. inject, guarded by a flag, then fetches the
 * component from generatedComponent and assigns an error presenter, home router, event model and
 * visible-items provider on the PeltaVioEventsFragment subclass. getContext returns the wrapper,
 * and onGetLayoutInflater clones the inflater into a new wrapper.
 */
package app.peltavio.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.errors.ErrorToastPresenter;
import app.events.adapter.EventModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import managers.ComponentContextWrapper;
import ui.tv.peltavio.BasePeltaVioFragment;

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment;

public abstract class PeltaVioEventsFragmentBase extends BasePeltaVioFragment {
    /**
     * Created once and reused; a later attach never replaces it.
     */
    public ComponentContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected;

    public PeltaVioEventsFragmentBase() {
        contextInjected = false;
        injected = false;
    }

    @Override
    public final void inject() {
        // Setting the flag before any lookup makes every later call a no-op, including repeat
        // attaches.
        if (!injected) {
            injected = true;
            final PeltaVioEventsFragment castedThis = (PeltaVioEventsFragment) this;
            // The result of generatedComponent is cast through PeltaVioEventsFragmentInjector to
            // ApplicationComponent; a component of another type throws ClassCastException.
            ApplicationComponent appComponent = (ApplicationComponent) (PeltaVioEventsFragmentInjector) castedThis.generatedComponent();
            final AppComponent component = appComponent.appComponent;
            castedThis.contentPresenter = (ErrorToastPresenter) component.errorToastPresenterProvider.get();
            castedThis.homeNavigator = (HomeRouterContract) component.homeRouterProvider.get();
            castedThis.eventModel = (EventModel) component.eventModelProvider.get();
            castedThis.recyclerViewCompositeVisibleItemsProvider = component.widgetRecyclerViewCompositeVisibleItemsProvider.get();
        }
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            // contextInjected is computed only here, together with the wrapper, so it reflects the
            // base context present at first use.
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and a false flag there is nothing to wrap, so null is returned
        // instead of building a wrapper around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity with IllegalStateException; the first attach
        // passes because componentContext is still null.
        Preconditions.checkState((componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
