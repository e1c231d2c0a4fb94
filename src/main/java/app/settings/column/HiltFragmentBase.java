/*
 * Gives a settings-value dialog fragment its Hilt setup. Attaching builds the wrapped context once
 * and then runs inject, which resolves the component through k and hands a
 * SettingValueAdapterHolder to the SettingValueColumnFragment subclass through setAdapterHolder. k
 * creates a single FragmentComponentManager under componentLock, and getContext returns the
 * wrapper. The layout inflater is cloned into a new wrapper, and the default ViewModel factory is
 * routed through Hilt's fragment factory.
 */
package app.settings.column;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.base.AppDialogFragment;
import app.di.ApplicationComponent;
import app.preview3.SettingValueAdapterHolder;
import ui.tv.peltavio.FragmentComponent;

import com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnFragment;

public abstract class HiltFragmentBase extends AppDialogFragment implements sh0.b_2 {
    public qh0.h_2 componentContext;
    public boolean contextInjected;
    /**
     * Volatile for the lock-free first check in k.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Assigned in the constructor and final, so every k call locks on the same object.
     */
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        contextInjected = false;
        componentLock = new Object();
        injected = false;
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component from k is cast to FragmentComponent and then to ApplicationComponent
            // to reach appComponent; either cast can throw ClassCastException.
            FragmentComponent fragmentComponent = (FragmentComponent) k();
            SettingValueColumnFragment
                    castedThis = (SettingValueColumnFragment) this;
            SettingValueAdapterHolder injectedObject = (SettingValueAdapterHolder)
                    ((ApplicationComponent) fragmentComponent).appComponent.settingValueAdapterHolderProvider.get();
            castedThis.setAdapterHolder(injectedObject);
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is gone and d_2.D did not return true; otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; a later attach to a different
        // activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState((componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity),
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
        return inflater.cloneInContext(new qh0.h_2(inflater, this));
    }

    @Override
    public final Object k() {
        if (componentManager == null) {
            // Double-checked: the second null test inside the lock stops two threads that both saw
            // null from creating two managers.
            final Object o2 = componentLock;
            synchronized (o2) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory, which it receives as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = new qh0.h_2(super.getContext(), this);
            contextInjected = com.bumptech.glide.d_2.D(super.getContext());
        }
    }
}
