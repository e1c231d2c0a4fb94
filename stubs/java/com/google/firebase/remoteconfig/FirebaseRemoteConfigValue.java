// Stand-in for the Firebase Remote Config SDK (not served here): one config value and its typed readings.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong() throws IllegalArgumentException;

    double asDouble() throws IllegalArgumentException;

    String asString();

    byte[] asByteArray();

    boolean asBoolean() throws IllegalArgumentException;

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT, _REMOTE. */
    int getSource();
}
