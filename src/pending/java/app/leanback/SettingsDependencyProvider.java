/*
 * Acts as a no-argument factory bound to one settings fragment; each invoke hands out a new object
 * wired to that fragment, a presenter with the fragment as its keyListener or a menu state owned
 * by the fragment's view lifecycle.
 */
package app.leanback;

import com.ixdezo.tv.ui.settings.SettingsFragment;

import kotlin.jvm.functions.Function0;

import settingsmenu.SettingsMenuState;

public final class SettingsDependencyProvider implements Function0 {
    public final SettingsFragment fragment;
    public final int providerId;

    public SettingsDependencyProvider(SettingsFragment fragment, int providerId) {
        this.providerId = providerId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // providerId 0 yields a SettingsItemPresenter; any other value yields a SettingsMenuState.
        // Every call builds a new instance.
        switch (providerId) {
            case 0:
                SettingsItemPresenter presenter = new SettingsItemPresenter();
                presenter.keyListener = fragment;
                return presenter;
            default:
                SettingsMenuState provider = new SettingsMenuState();
                // getViewLifecycleOwner throws unless the fragment's view exists, so this branch
                // must run only after the view is created.
                provider.owner = fragment.getViewLifecycleOwner();
                return provider;
        }
    }
}
