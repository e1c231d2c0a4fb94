/*
 * Singleton JSON codec for String, described as primitive "kotlin.String" with size
 * SizeType.XXLARGE; it writes values through encodeString and reads them with the decoder's k().
 */
package serialization

import app.serialization.io.JsonCodec
import kotlinx.serialization.encoding.Decoder
import media.JsonEncoder
import app.data.schema.SizeType
import app.data.schema.TypeDescriptor

internal object StringSerializer : JsonCodec<String> {
    override val descriptor: TypeDescriptor = PrimitiveDescriptor(name = "kotlin.String", size = SizeType.XXLARGE)

    override fun serialize(encoder: JsonEncoder, value: String) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String {
        return decoder.k()
    }
}
