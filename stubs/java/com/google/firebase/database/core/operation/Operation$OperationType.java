// Stand-in for the Firebase Realtime Database SDK (not served here): the operation kinds, under the binary name the callers import.
package com.google.firebase.database.core.operation;

public enum Operation$OperationType {
    Overwrite,
    Merge,
    AckUserWrite,
    ListenComplete
}
