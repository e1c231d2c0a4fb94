/*
 * Undoes one registration when a composition or scope is disposed, with kind selecting which pair
 * of objects is involved and how. Depending on kind, it removes an entry from a registry, listener
 * list or scroll holder, unregisters an observer, releases held presenter state, or closes a
 * navigation presenter.
 */
package app.compose.view;

import app.callbacks.UnaryAction;
import app.ui.compose4.Disposable;
import androidx.compose.runtime.MutableState;
import app.compose4.ReadableValue;
import app.grid.fragments.PresenterState;
import app.interaction.StateRelease;
import app.interaction.StateSink;
import app.navigation.NavigationEvent;
import app.payment3.Listener;
import app.scroll.ScrollEntry;
import app.scroll.ScrollHolder;
import app.scroll.ScrollStateHolder;
import app.scroll.Wrapper;
import app.state.ComposeState;
import app.ui.hilt.ObserverCallback;

public final class DisposeAction implements Disposable {

    /**
     * The types of first and second depend on kind, and a mismatched pair fails with
     * ClassCastException only when dispose runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DisposeAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                NavigationEvent event = (NavigationEvent) this.first;
                PresenterHost host = (PresenterHost) this.second;
                // Checks first before second, so if both are set only onDismiss runs, and with
                // neither set dispose throws.
                if (event.first != null) {
                    host.delegate.onDismiss();
                } else if (event.second != null) {
                    host.lifecycleHelper.closeAll();
                } else {
                    throw new IllegalStateException("Unreachable");
                }
                return;
            case 1:
                ((ComposeState) this.first).registry.remove(this.second);
                return;
            case 2:
                MutableState state = (MutableState) this.first;
                PresenterState presenterState = (PresenterState) state.getValue();
                // Clearing the state after sending the release makes a second dispose do nothing.
                // A null sink skips the send but still clears the state.
                if (presenterState != null) {
                    StateRelease release = new StateRelease(presenterState);
                    StateSink sink = (StateSink) this.second;
                    if (sink != null) {
                        sink.send(release);
                    }
                    state.setValue(null);
                }
                return;
            case 3:
                ((androidx.compose.foundation.text.h_2) this.first).c.remove((UnaryAction) this.second);
                return;
            case 4:
                ((androidx.lifecycle.LiveData) this.first).j((ObserverCallback) this.second);
                return;
            case 5:
                androidx.compose.animation.core.c_2 animation = (androidx.compose.animation.core.c_2) this.first;
                Listener listener = (Listener) this.second;
                animation.a.j(listener);
                return;
            case 6:
                ScrollHolder parent = (ScrollHolder) this.first;
                ScrollHolder child = (ScrollHolder) this.second;
                parent.children.remove(child);
                return;
            case 7:
                ScrollHolder holder = (ScrollHolder) this.first;
                Wrapper wrapper = (Wrapper) this.second;
                // The scroll state is read when dispose runs, not when the action was built, and a
                // null value leaves the entries as they are.
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) ((ReadableValue) wrapper.state).getValue();
                if (scrollStateHolder != null) {
                    holder.entries.remove(scrollStateHolder.entry);
                }
                return;
            // Any kind other than 0 to 7, including negatives, lands here and removes the given
            // entry from its owner.
            default:
                ScrollHolder owner = (ScrollHolder) this.first;
                ScrollEntry entry = (ScrollEntry) this.second;
                owner.entries.remove(entry);
                return;
        }
    }
}
