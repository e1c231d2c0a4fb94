/*
 * Two distinct shared instances that differ only by identity; both print as "Sentinel" through
 * SimpleNameBase.
 */
package app.state5;

public final class Sentinel extends SimpleNameBase {
    public static final Sentinel PRIMARY;
    public static final Sentinel SECONDARY;
    static {
        PRIMARY = new Sentinel();
        SECONDARY = new Sentinel();
    }
}
