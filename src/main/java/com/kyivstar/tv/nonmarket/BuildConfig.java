// Stand-in for the BuildConfig class the Android build generates for the app.
package com.kyivstar.tv.nonmarket;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String BUILD_TYPE = "debug";

    private BuildConfig() {
    }
}
