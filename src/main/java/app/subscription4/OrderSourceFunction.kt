// Stands in for kotlin.jvm.functions.Function1 under the name the decompiled code imports.
package app.subscription4

typealias OrderSourceFunction = (Any?) -> Any?
