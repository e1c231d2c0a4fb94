/*
 * Binds a Firestore instance, a document key, an optional document and snapshot metadata into one
 * value. Equality requires the same firestore, key and metadata, and it compares documents by
 * their e field, with a null document matching only another null. The hash mixes the firestore,
 * the key's value, the document's a.value and e, and the metadata.
 */
package app.firestore;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import keys.SortKey;

/**
 * A {@code DocumentSnapshot} contains data read from a document in a {@link com.google.firebase.firestore.FirebaseFirestore} database.
 */
public final class DocumentSnapshot {
  public final FirebaseFirestore firestore;
  public final SortKey key;
  public final com.google.firebase.firestore.model.a_2 document;
  public final SnapshotMetadata metadata;

  public DocumentSnapshot(
          FirebaseFirestore firestore,
          SortKey key,
          com.google.firebase.firestore.model.a_2 document,
          boolean fromCache,
          boolean hasPendingWrites) {
    // requireNonNull throws NullPointerException at once, so equals and hashCode can dereference
    // firestore and key without checks. document gets no such check and may be null.
    this.firestore = Objects.requireNonNull(firestore);
    this.key = Objects.requireNonNull(key);
    this.document = document;
    // The flag order flips here: this constructor takes fromCache first, but SnapshotMetadata
    // expects hasPendingWrites first.
    this.metadata = new SnapshotMetadata(hasPendingWrites, fromCache);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DocumentSnapshot)) {
      return false;
    }
    DocumentSnapshot other = (DocumentSnapshot) o;
    return this.firestore.equals(other.firestore)
            && this.key.equals(other.key)
            && (this.document != null
            ? other.document != null && this.document.e.equals(other.document.e)
            : other.document == null)
            && this.metadata.equals(other.metadata);
  }

  @Override
  public int hashCode() {
    int result = firestore.hashCode();
    result = 31 * result + key.value.hashCode();
    // A null document adds 0 on this line and on the next one.
    result = 31 * result + (document != null ? document.a.value.hashCode() : 0);
    result = 31 * result + (document != null ? document.e.hashCode() : 0);
    result = 31 * result + metadata.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DocumentSnapshot{"
            + "key="
            + key
            + ", metadata="
            + metadata
            + ", doc="
            + document
            + '}';
  }
}
