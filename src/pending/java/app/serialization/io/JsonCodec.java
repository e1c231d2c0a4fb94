package app.serialization.io;

import encoding.Encoder;

import kotlinx.serialization.json.internal.b_2;

import app.data.schema.TypeDescriptor;

/**
 * Pairs an encoder and a decoder with the descriptor of the type they handle.
 */
public interface JsonCodec
{
    public void encode(Encoder jsonEncoder, Object value);

    public TypeDescriptor descriptor();

    public Object decode(b_2 jsonDecoder);
}
