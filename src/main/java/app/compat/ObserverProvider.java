/*
 * Combines a LifecycleOwner with access to an OnBackPressedDispatcher.
 */
package app.compat;

import androidx.lifecycle.LifecycleOwner;

public interface ObserverProvider extends LifecycleOwner {
  public androidx.activity.OnBackPressedDispatcher getObserver( );
}
