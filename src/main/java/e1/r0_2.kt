// Stands in for MutableState under its minified name, with its value getter and setter.
package e1

typealias r0_2<T> = androidx.compose.runtime.MutableState<T>

fun <T> r0_2<T>.getValue(): T = value

fun <T> r0_2<T>.setValue(newValue: T) {
    value = newValue
}
