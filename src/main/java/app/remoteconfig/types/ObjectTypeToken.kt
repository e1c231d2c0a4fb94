package app.remoteconfig.types

import wj.a_2

/**
 * Captures Any as the type argument, so the parser picks the element types itself.
 */
internal class ObjectTypeToken : a_2<Any>() {
}
