// Stands in for Decoder under its minified name.
package kotlinx.serialization.json.internal

typealias b_2 = kotlinx.serialization.encoding.Decoder
