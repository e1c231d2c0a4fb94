// Stands in for kotlinx.coroutines.flow.Flow under the name the decompiled code imports.
package streams

typealias DataStream = kotlinx.coroutines.flow.Flow<Any?>
