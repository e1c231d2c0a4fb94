// Stands in for MutableState under its minified name.
package e1

typealias r0_2<T> = androidx.compose.runtime.MutableState<T>
