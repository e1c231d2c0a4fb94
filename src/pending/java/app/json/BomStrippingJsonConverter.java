package app.json;

import app.io.buffer.ByteStrings;
import app.io.buffer.RealBufferSource;
import app.serial.Converter;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okhttp3.ResponseBody;

import jsonio.JsonTypeAdapter;
import jsonio.SourceJsonReader;

import okio.ByteString;

/**
 * Parses a response body with the adapter, skipping a leading UTF-8 byte order mark.
 */
public final class BomStrippingJsonConverter implements Converter {
  public static final ByteString utf8Bom = ByteStrings.decodeHex("EFBBBF");
  public final JsonTypeAdapter adapter;

  public BomStrippingJsonConverter(JsonTypeAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object convert(Object obj) {
    ResponseBody body = (ResponseBody) obj;
    RealBufferSource s = body.source();
    try {
      // Skips the three-byte mark so the JSON reader does not see it as stray input.
      if (s.startsWith(utf8Bom)) {
        s.skip(utf8Bom.A.length);
      }
      SourceJsonReader jsonReader = new SourceJsonReader(s);
      var result = adapter.fromJson(jsonReader);
      // Trailing content after the first value is rejected rather than ignored.
      if (jsonReader.peek() != JsonReader.Token.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed whether parsing succeeds or throws.
      body.close();
    }
  }
}
