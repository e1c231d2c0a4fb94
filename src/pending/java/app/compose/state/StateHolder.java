/*
 * Keeps a ScrollState, built from the given int, inside a MutableState created at construction.
 */
package app.compose.state;

import androidx.compose.runtime.f_2;

import app.ui.compose4.MutableState;

public final class StateHolder implements StateValueHolder {
    public final MutableState state;

    public StateHolder(int cornersEnabled) {
        this.state = f_2.i(new ScrollState(cornersEnabled));
    }
}
