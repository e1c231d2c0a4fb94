/*
 * Global-layout callback that waits until the fragment reports its view ready. It then removes the
 * listener held in the fragment's unusedState from the view tree, clears that field, and applies
 * the pending currentControlState through setupControls.
 */
package app.playback.controls;

import android.view.View;
import android.view.ViewTreeObserver;

import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment;

import focus.ControlGlueSource;

public final class ControlGlueLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final AbstractControlGlueFragment playerControls;

  public ControlGlueLayoutListener(AbstractControlGlueFragment playerControls) {
    this.playerControls = playerControls;
  }

  @Override
  public final void onGlobalLayout() {
    AbstractControlGlueFragment abstractControlGlueFragment = playerControls;
    // Until the view is ready, each layout pass returns without touching anything.
    if (abstractControlGlueFragment.isViewReady()) {
      View view = abstractControlGlueFragment.getView();
      if (view != null) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null) {
          viewTreeObserver.removeOnGlobalLayoutListener(abstractControlGlueFragment.unusedState);
        }
      }
      abstractControlGlueFragment.unusedState = null;
      ControlGlueSource controlGlueSource = abstractControlGlueFragment.currentControlState;
      if (controlGlueSource != null) {
        abstractControlGlueFragment.setupControls(controlGlueSource);
      }
      // Cleared even when it was already null, so a pending state is applied at most once.
      abstractControlGlueFragment.currentControlState = null;
    }
  }
}
