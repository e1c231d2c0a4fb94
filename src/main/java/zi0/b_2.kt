// Stands in for BiConsumer under its minified name.
package zi0

typealias b_2<T1, T2> = io.reactivex.functions.BiConsumer<T1, T2>
