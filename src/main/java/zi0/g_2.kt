// Stands in for Function under its minified name.
package zi0

typealias g_2<T, R> = io.reactivex.functions.Function<T, R>
