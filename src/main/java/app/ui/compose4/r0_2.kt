// Stands in for MutableState under its minified name.
package app.ui.compose4

typealias r0_2<T> = androidx.compose.runtime.MutableState<T>
