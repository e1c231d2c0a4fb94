// Stand-in for the Firestore SDK (not served here): only the index kinds the callers name.
package com.google.firebase.firestore.local;

public interface IndexManager {
    enum IndexType { NONE, PARTIAL, FULL }
}
