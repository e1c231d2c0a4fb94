/*
 * Immutable value pairing a datatransport BackendResponse.Status with the wait in milliseconds
 * before the next request, with equals, hashCode and toString that compare by value.
 */
package transport.backend;

import com.google.android.datatransport.runtime.backends.BackendResponse;

/** Status of a backend response together with the wait before the next request. */
public final class BackendResponseInfo {
  public final BackendResponse.Status status;
  public final long nextRequestWaitMillis;

  public BackendResponseInfo(BackendResponse.Status status, long nextRequestWaitMillis) {
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponseInfo) {
      BackendResponseInfo that = (BackendResponseInfo) o;
      // Equal only when both the status and the wait match; a null status makes this method and
      // hashCode throw NullPointerException.
      return this.status.equals(that.status)
          && this.nextRequestWaitMillis == that.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit wait into 32 bits by XOR of its halves; for example, 4294967297 has high
    // half 1 and low half 1, which gives 0.
    h$ ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    return h$;
  }

  @Override
  public final String toString() {
    // The text starts with BackendResponse, not with this class's own name.
    return "BackendResponse{"
        + "status="
        + status
        + ", "
        + "nextRequestWaitMillis="
        + nextRequestWaitMillis
        + "}";
  }
}
