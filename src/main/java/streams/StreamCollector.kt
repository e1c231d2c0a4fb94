// Stands in for kotlinx.coroutines.flow.FlowCollector under the name the decompiled code imports.
package streams

typealias StreamCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
