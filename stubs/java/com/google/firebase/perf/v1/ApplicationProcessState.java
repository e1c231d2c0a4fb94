// Stand-in for Firebase Performance's v1 ApplicationProcessState (not served here): whether the app ran in the foreground.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
