/*
 * Holds the standard Base64 alphabet as a byte array, built once in the static initializer from
 * its UTF-8 encoding. The class is abstract, so it is not instantiated directly.
 */
package app.io.buffer;

import okio.ByteString;

public abstract class Base64
{
    public static final byte[] BASE64_ALPHABET;

    static
    {
        ByteString STD_ALPHABET = ByteString.EMPTY;
        // Every symbol is ASCII, so the array has one byte per symbol, 64 in all.
        BASE64_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // The URL-safe alphabet is encoded but not kept.
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
