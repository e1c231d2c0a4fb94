// Stands in for MutableSharedFlow under its minified name.
package kotlinx.coroutines.flow

typealias g_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
