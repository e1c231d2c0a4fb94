// Stand-in for the Firestore SDK's component registrar (not served here): provides the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import java.util.Collections;
import java.util.List;

public class FirestoreRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseFirestore.class).factory(FirestoreRegistrar::a).build());
    }

    /** The component factory. */
    public static FirebaseFirestore a(ComponentContainer container) {
        return FirebaseFirestore.getInstance();
    }
}
