// Stand-in for the Firestore SDK (not served here): an in-memory document store; nothing is sent anywhere.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Documents by path ("collection/id/..."). */
    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the one shared store for any app, unlike the SDK, which keeps one instance per
     * FirebaseApp.
     */
    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collectionPath + " has " + collectionPath.split("/").length);
        }
        return new CollectionReference(collectionPath, this);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + documentPath + " has " + documentPath.split("/").length);
        }
        return new DocumentReference(documentPath, this);
    }
}
