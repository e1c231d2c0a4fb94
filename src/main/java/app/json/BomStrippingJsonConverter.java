/*
 * Retrofit converter that skips a leading UTF-8 byte order mark and then parses the response body
 * through a Moshi adapter. It rejects a body that has anything left after the first JSON value,
 * and it closes the body whether parsing succeeds or throws.
 */
package app.json;

import okio.BufferedSource;
import retrofit2.Converter;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okhttp3.ResponseBody;

import com.squareup.moshi.JsonAdapter;

import okio.ByteString;

public final class BomStrippingJsonConverter implements Converter {
  public static final ByteString utf8Bom = ByteString.decodeHex("EFBBBF");
  public final JsonAdapter adapter;

  public BomStrippingJsonConverter(JsonAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object convert(Object obj) throws java.io.IOException {
    ResponseBody body = (ResponseBody) obj;
    BufferedSource s = body.source();
    try {
      // rangeEquals only peeks at the buffered bytes. A body without the three-byte mark is
      // therefore read from its first byte, unchanged.
      if (s.rangeEquals(0, utf8Bom)) {
        s.skip(utf8Bom.size());
      }
      JsonReader jsonReader = JsonReader.of(s);
      var result = adapter.fromJson(jsonReader);
      if (jsonReader.peek() != JsonReader.Token.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      body.close();
    }
  }
}
