/*
 * Immutable value pairing a stream view window state with a size factor, with two shared presets
 * for the windowed and focused layouts. Equality and hashing use both fields, so states built
 * separately with the same values compare equal.
 */
package app.playback.state;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.StreamViewWindowState;

public final class StreamViewState {
    public static final StreamViewState WINDOWED_STATE = new StreamViewState(StreamViewWindowState.WINDOWED,0.9f);
    public static final StreamViewState FOCUSED_STATE = new StreamViewState(StreamViewWindowState.FOCUSED_ITEM,1f);
    public final StreamViewWindowState windowState;
    public final float streamViewSize;

    public StreamViewState(StreamViewWindowState windowState, float streamViewSize) {
        this.windowState = windowState;
        this.streamViewSize = streamViewSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreamViewState)) {
            return false;
        } else {
            StreamViewState other = (StreamViewState)o;
            // Enum constants are singletons, so != compares them by identity; sizes use
            // Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
            if (this.windowState != other.windowState) {
                return false;
            } else if (Float.compare(this.streamViewSize, other.streamViewSize) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.windowState.hashCode();
        result = result * 31 + Float.floatToIntBits(this.streamViewSize);
        // The constants 1231 (Boolean.hashCode(true)) and 0 fold in the fixed available=true and
        // forceUpdate=0 that toString reports, neither of which is a field.
        result = result * 31 + 1231;
        result = result * 31 + 0;
        return result;
    }

    @Override
    public String toString() {
        return "StreamViewState(windowState=" + this.windowState + ", streamViewSize=" + this.streamViewSize + ", available=true, forceUpdate=" + 0 + ")";
    }
}
