package app.firestore;

import app.streaming.core.QuerySpec;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * A query bound to a Firestore instance.
 */
public final class FirestoreQuery extends com.google.firebase.firestore.b_2 {

  /**
   * Adds no behavior; it only forwards both arguments to the superclass.
   */
  public FirestoreQuery(QuerySpec query, FirebaseFirestore firestore) {
    super(query, firestore);
  }

}
