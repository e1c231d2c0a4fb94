package app.di;

import app.injection.ScopedProvider;
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreviewState;
import ui.tv.peltavio.PeltaVioStateHolder;

/**
 * Builds, for one index of the fragment component ({@link ApplicationComponent}), the object of
 * that binding. variant is the wrapping the component asked for.
 */
public final class BindingFactory implements ScopedProvider {
  public final ApplicationComponent component;

  public final int index;

  public final int variant;

  public BindingFactory(ApplicationComponent component, int index, int variant) {
    this.component = component;
    this.index = index;
    this.variant = variant;
  }

  @Override
  public Object get() {
    switch (index) {
      case 2:
        // The player screen's hot-key interceptor, over the screen the component injects (as the live screen's).
        return new com.selletix.presentation.tv.playback.ui.live.control.LiveHotKeyInterceptor((hotkey.HotKeyEventListener) component.fragmentActivity);
      case 5:
        return new PeltaVioStateHolder();
      case 6:
        return new SettingsPreviewState();
      default:
        throw new AssertionError(index);
    }
  }
}
