/*
 * Holds the wait time, in milliseconds, that the backend asks for before the next request, and
 * reads it from a JSON object stream. Parsing stops at the first matching field, and value
 * equality and hashing use only that number.
 */
package transport.response;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

/** Log response from the transport backend, read from JSON. */
public final class LogResponse {
  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  /**
   * Consumes the top-level object until the wait field is found and skips any other field. The
   * reader is closed on every path, including the missing-field exception.
   */
  public static LogResponse parse(BufferedReader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();

      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          // Accepts the number either quoted, as "5000", or bare, as 5000; a quoted value that is
          // not a number throws NumberFormatException.
          if (jsonReader.peek() == JsonToken.STRING) {
            String value = jsonReader.nextString();
            return new LogResponse(Long.parseLong(value));
          } else {
            return new LogResponse(jsonReader.nextLong());
          }
        } else {
          jsonReader.skipValue();
        }
      }

      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      jsonReader.close();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogResponse) {
      LogResponse response = (LogResponse) o;
      return nextRequestWaitMillis == response.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (int) (nextRequestWaitMillis ^ (nextRequestWaitMillis >>> 32)) ^ 1000003;
  }

  @Override
  public String toString() {
    return "LogResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
  }
}
