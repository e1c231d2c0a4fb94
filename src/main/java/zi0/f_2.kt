// Stands in for Consumer under its minified name.
package zi0

typealias f_2<T> = io.reactivex.functions.Consumer<T>
