// Stand-in for the Firebase Remote Config SDK (not served here): an error answer from the config server.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    private final int httpStatusCode;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String detailMessage) {
        this(httpStatusCode, detailMessage, Code.UNKNOWN.value());
    }

    /** code is the value of a {@link FirebaseRemoteConfigException.Code}. */
    public FirebaseRemoteConfigServerException(int httpStatusCode, String detailMessage, int code) {
        super(detailMessage, Code.of(code));
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
