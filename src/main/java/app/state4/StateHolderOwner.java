/*
 * A lifecycle owner that also exposes its SavedStateRegistry through getStateHolder.
 */
package app.state4;

import androidx.lifecycle.LifecycleOwner;

public interface StateHolderOwner extends LifecycleOwner {
    androidx.savedstate.SavedStateRegistry getStateHolder();
}
