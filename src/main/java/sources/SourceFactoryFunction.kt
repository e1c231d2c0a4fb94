// Stands in for kotlin.jvm.functions.Function1 under the name the decompiled code imports.
package sources

typealias SourceFactoryFunction = (Any?) -> Any?
