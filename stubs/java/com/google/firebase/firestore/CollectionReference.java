// Stand-in for the Firestore SDK (not served here): a collection path in the in-memory store.
package com.google.firebase.firestore;

import java.util.UUID;

public class CollectionReference {
    private final String path;
    private final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return firestore.document(path + "/" + documentPath);
    }

    public DocumentReference document() {
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }
}
