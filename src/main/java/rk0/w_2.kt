// Stands in for KProperty under its minified name.
package rk0

typealias w_2<V> = kotlin.reflect.KProperty<V>
