// Stand-in for the Firestore SDK (not served here): only the index segment kinds the callers name.
package com.google.firebase.firestore.model;

public class FieldIndex {
    public static class Segment {
        public enum Kind { ASCENDING, DESCENDING, CONTAINS }
    }
}
