/*
 * Static holder: a fixed instance, a settable current one, a volatile timestamp.
 */
package app.holder;


public final class AppHolder {
    public static final AppHolder instance = new AppHolder();

    public static AppHolder current;

    public static volatile long timestamp;
}
