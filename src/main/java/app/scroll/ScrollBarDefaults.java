package app.scroll;

public abstract class ScrollBarDefaults {
    // Scroll bar thickness in dp.
    public static final float THICKNESS;

    static {
        THICKNESS = 8;
    }
}
