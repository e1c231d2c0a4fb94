// Stands in for BiFunction under its minified name.
package zi0

typealias c_2<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
