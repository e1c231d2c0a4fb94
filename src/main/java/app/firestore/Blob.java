/*
 * Wraps a protobuf ByteString as a value. Equality and hash follow the bytes, ordering is
 * delegated to Util.compareByteStrings, and toString prints a debug rendering of the bytes.
 */
package app.firestore;

import com.google.protobuf.ByteString;

import com.google.firebase.firestore.util.Util;

/**
 * Immutable class wrapping a byte string.
 */
public final class Blob implements Comparable<Blob> {
  public final ByteString bytes;

  /**
   * Keeps the reference as given, with no copy; ByteString is immutable, so the wrapped bytes
   * cannot change.
   */
  public Blob(ByteString bytes) {
    this.bytes = bytes;
  }

  @Override
  public int compareTo(Blob blob) {
    return Util.compareByteStrings(bytes, blob.bytes);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof Blob)) {
      return false;
    }

    Blob other = (Blob) o;
    return this.bytes.equals(other.bytes);
  }

  @Override
  public int hashCode() {
    return this.bytes.hashCode();
  }

  @Override
  public String toString() {
    return "Blob { bytes=" + Util.toDebugString(bytes) + " }";
  }
}
