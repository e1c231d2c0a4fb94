// Stands in for kotlin.jvm.functions.Function1 under the name the decompiled code imports.
package screens

typealias ScreenDataMapper = (Any?) -> Any?
