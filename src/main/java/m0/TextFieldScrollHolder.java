/*
 * Pairs the EventBus supplied by the caller with a MutableIntState field whose starting value is
 * built from 0.
 */
package m0;

import app.events.EventBus;
import androidx.compose.runtime.MutableIntState;

public final class TextFieldScrollHolder {
    public final EventBus scrollController;
    public final MutableIntState scrollPosition;

    public TextFieldScrollHolder(EventBus target) {
        scrollController = target;
        scrollPosition = androidx.compose.runtime.f_2.f(0);
    }
}
