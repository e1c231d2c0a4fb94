// For MutableState: its value getter and setter.
package e1

import androidx.compose.runtime.MutableState

fun <T> MutableState<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}
