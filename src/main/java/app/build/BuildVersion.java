package app.build;

/**
 * SDK_INT of the running Android device, looked up reflectively; null when it is
 * unavailable or not positive.
 */
public abstract class BuildVersion {
    public static final Integer sdkVersion;

    static {
        Integer fallback = null;
        Integer sdkInt;
        // Read reflectively so the class loads without the Android classes. Any Throwable is
        // treated as the field being unavailable.
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                sdkInt = (Integer) value;
            } else {
                sdkInt = null;
            }
        } catch (Throwable th) {
            sdkInt = null;
        }
        // A value of 0 or -1 gives the fallback, which is always null.
        sdkVersion = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : fallback;
    }
}
