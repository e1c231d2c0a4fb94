// Stand-in for the Firebase Realtime Database SDK (not served here): only the event kinds the callers name.
package com.google.firebase.database.core.view;

public class Event {
    public enum EventType { CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE }
}
