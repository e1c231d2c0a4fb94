// Stands in for the reactive module's PublisherAsFlow under its minified name; callers only collect it.
package kotlinx.coroutines.reactive

typealias a_2 = kotlinx.coroutines.flow.Flow<Any?>
