package app.direction;

import android.view.View;

/**
 * Maps a focus direction to the axis it moves along; FORWARD, BACKWARD and unknown values map to
 * null.
 */
public final class DirectionMapper {

    /**
     * offset is how many trailing children the focus-aware list treats as outside its visible
     * range; neither axis sets one aside.
     */
    public enum Axis {
        HORIZONTAL(0),
        VERTICAL(0);

        public final int offset;

        Axis(int offset) {
            this.offset = offset;
        }

        public int getOffset() {
            return offset;
        }
    }

    private DirectionMapper() {
    }

    public static Axis toOrientation(int direction) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                return Axis.HORIZONTAL;
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return Axis.VERTICAL;
            default:
                return null;
        }
    }
}
