package app.firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Interface implemented by clients to subscribe to events.
 *
 * @param <T> the type of the delivered value.
 */
public interface EventListener<T> {

  /**
   * Called with either the value, or the error if the read failed.
   */
  void onEvent(T value, FirebaseFirestoreException error);
}
