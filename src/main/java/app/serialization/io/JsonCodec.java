/*
 * Couples a TypeDescriptor with encode and decode methods that move an untyped Object through a
 * kotlinx.serialization Encoder and Decoder.
 */
package app.serialization.io;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import app.data.schema.TypeDescriptor;

public interface JsonCodec
{
    public void encode(Encoder jsonEncoder, Object value);

    public TypeDescriptor descriptor();

    public Object decode(Decoder jsonDecoder);
}
