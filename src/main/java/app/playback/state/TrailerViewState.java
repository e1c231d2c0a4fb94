/*
 * Immutable value describing the trailer player's window state, size factor, availability and a
 * forceUpdate number, with three presets that differ only in window state and size. The
 * four-argument constructor reads availability and a forceUpdate reset from bits of its last
 * argument; equality and hashing cover all four fields, so a different forceUpdate gives a state
 * that compares unequal.
 */
package app.playback.state;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerViewWindowState;

/**
 * Data class representing the trailer playback view state in the UI.
 */
public final class TrailerViewState {
    /**
     * The last argument 12 is 4 | 8: available becomes true and forceUpdate is forced to 0,
     * whatever the third argument says.
     */
    public static final TrailerViewState SMALL = new TrailerViewState(TrailerViewWindowState.WINDOWED, 0.7f, 0,12);

    public static final TrailerViewState FULLSCREEN = new TrailerViewState(TrailerViewWindowState.FULLSCREEN, 1f, 0,12);

    public static final TrailerViewState WINDOWED_LARGE = new TrailerViewState(TrailerViewWindowState.WINDOWED, 1f, 0,12);

    public final TrailerViewWindowState windowState;
    public final float trailerViewSize;
    public final boolean available;
    public final int forceUpdate;

    public TrailerViewState(TrailerViewWindowState windowState, float trailerViewSize, int forceUpdate, int initInt) {
        // Bit 4 sets available, and bit 8 discards the forceUpdate argument in favour of 0; other
        // bits are ignored. For example, initInt 4 keeps forceUpdate, 12 zeroes it, and 0 makes
        // the state unavailable.
        int i = initInt & 4;
        int mask = initInt & 8;
        available = i != 0;

        this.windowState = windowState;
        this.trailerViewSize = trailerViewSize;
        this.forceUpdate = mask != 0 ? 0 : forceUpdate;
    }

    public TrailerViewState(TrailerViewWindowState windowState, float trailerViewSize, int forceUpdate) {
        // 4 leaves available at its default, true.
        this(windowState, trailerViewSize, forceUpdate, 4);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrailerViewState that)) {
            return false;
        } else if (this.windowState != that.windowState) {
            return false;
        } else if (Float.compare(this.trailerViewSize, that.trailerViewSize) != 0) {
            return false;
        } else if (this.available != that.available) {
            return false;
        } else {
            if (this.forceUpdate != that.forceUpdate) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.windowState.hashCode();
        result = result * 31 + Float.floatToIntBits(this.trailerViewSize);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = result * 31 + (this.available ? 1231 : 1237);
        result = result * 31 + this.forceUpdate;
        return result;
    }

    @Override
    public String toString() {
        return "TrailerViewState(windowState=" + this.windowState + ", trailerViewSize=" + this.trailerViewSize + ", available=" + this.available + ", forceUpdate=" + this.forceUpdate + ")";
    }
}
