/*
 * Copies host, SSL, persistence and cache settings from a SettingsBuilder into an immutable value
 * that is compared and hashed field by field. cacheSizeBytes ignores the builder and is always
 * 104857600, which is 100 × 1024 × 1024 bytes.
 */
package app.firestore;

import java.util.Objects;

import app.SettingsBuilder;

public final class FirestoreSettings {
  public final String host;
  public final boolean sslEnabled;
  public final boolean persistenceEnabled;
  public final long cacheSizeBytes;
  public final CacheSettings cacheSettings;

  public FirestoreSettings(SettingsBuilder settings) {
    // host must be non-null, because equals and hashCode call methods on it without a check.
    this.host = (String) settings.host;
    this.sslEnabled = settings.sslEnabled;
    this.persistenceEnabled = settings.persistenceEnabled;
    this.cacheSizeBytes = 104857600L;
    this.cacheSettings = (CacheSettings) settings.cacheSettings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    FirestoreSettings that = (FirestoreSettings) o;

    return sslEnabled == that.sslEnabled
            && persistenceEnabled == that.persistenceEnabled
            && cacheSizeBytes == that.cacheSizeBytes
            && host.equals(that.host)
            && Objects.equals(cacheSettings, that.cacheSettings);
  }

  @Override
  public int hashCode() {
    int result = host.hashCode();
    result = 31 * result + (sslEnabled ? 1 : 0);
    result = 31 * result + (persistenceEnabled ? 1 : 0);
    // Folds the long into an int by XORing its two halves. 104857600 fits in 32 bits, so it hashes
    // to itself.
    result = 31 * result + (int) (cacheSizeBytes ^ (cacheSizeBytes >>> 32));
    // cacheSettings may be null: it then adds 0 here, and equals uses Objects.equals to handle it.
    result = 31 * result + (cacheSettings != null ? cacheSettings.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Output is labelled FirebaseFirestoreSettings rather than with this class's name.
    return "FirebaseFirestoreSettings{"
            + "host="
            + host
            + ", sslEnabled="
            + sslEnabled
            + ", persistenceEnabled="
            + persistenceEnabled
            + ", cacheSizeBytes="
            + cacheSizeBytes
            + ", cacheSettings="
            + cacheSettings
            + '}';
  }
}
