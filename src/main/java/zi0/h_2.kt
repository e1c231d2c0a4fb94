// Stands in for Predicate under its minified name.
package zi0

typealias h_2<T> = io.reactivex.functions.Predicate<T>
