// Stand-in for the Firebase Realtime Database SDK's red-black tree node (not served here): only the colours the callers name.
package com.google.firebase.database.collection;

public interface LLRBNode<K, V> {
    enum Color { RED, BLACK }
}
