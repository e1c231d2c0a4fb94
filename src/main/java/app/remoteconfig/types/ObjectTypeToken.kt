/*
 * Gives Gson the type Any, which makes it build plain maps, lists and primitives.
 */
package app.remoteconfig.types

import com.google.gson.reflect.TypeToken as a_2

internal class ObjectTypeToken : a_2<Any>() {
}
