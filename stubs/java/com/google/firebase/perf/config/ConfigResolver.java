// Stand-in for Firebase Performance's ConfigResolver (not served here): the one shared instance the perf module provides.
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
