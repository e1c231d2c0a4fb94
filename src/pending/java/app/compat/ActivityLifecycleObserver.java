/*
 * Reacts to an activity's lifecycle in one of two ways, chosen by the kind fixed at construction.
 * Kind 0 waits for ON_STOP and cancels pending input events on the window's decor view, if one
 * exists. Any other kind waits for ON_DESTROY. It then clears B.B on the activity, calls G().a()
 * unless a configuration change is under way, and detaches the activity's draw observer from the
 * decor view. Every other event is ignored, and onStateChanged only forwards to handleEvent.
 */
package app.compat;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver
{
  public final int kind;
  public final ComponentActivity activity;

  public ActivityLifecycleObserver( final ComponentActivity activity, final int kind ) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  private void handleEvent (final LifecycleOwner source, final Lifecycle.Event lifecycleEvent) {
        switch (this.kind) {
            case 0: {
                final ComponentActivity componentActivity = (ComponentActivity)this.activity;
                final int ignored = ComponentActivity.V;
                if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
                    final Window window = componentActivity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null instead of creating the decor view, so a
                        // window that never built its content is left untouched.
                        final View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                        }
                    }
                    break;
                }
                break;
            }
            default: {
                final ComponentActivity componentActivity2 = (ComponentActivity)this.activity;
                final int ignored = ComponentActivity.V;
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    componentActivity2.B.B = null;
                    if (!componentActivity2.isChangingConfigurations()) {
                        componentActivity2.G().a();
                    }
                    final DecorViewDrawObserver drawObserver = componentActivity2.G;
                    final Activity activity = drawObserver.activity;
                    // Both the posted runnable and the draw listener are removed, so the decor
                    // view keeps no reference to the draw observer after destruction.
                    activity.getWindow().getDecorView().removeCallbacks(drawObserver);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawObserver);
                    break;
                }
                break;
            }
        }
    }
  
  @Override
  public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event lifecycleEvent) {
   handleEvent(source, lifecycleEvent);
  }
}
