package app.remoteconfig.types

import com.google.gson.reflect.TypeToken as a_2

/**
 * An anonymous subclass keeps the generic argument in its supertype, so the full map type can be
 * read at runtime.
 */
internal class StringObjectMapTypeToken : a_2<Map<String, Any>>() {
}
