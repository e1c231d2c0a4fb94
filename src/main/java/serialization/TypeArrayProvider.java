/*
 * A JsonCodec that also exposes an array of child JsonCodecs.
 */
package serialization;

import app.serialization.io.JsonCodec;

public interface TypeArrayProvider extends JsonCodec {
    JsonCodec[] getChildTypes();
}
