// Stands in for Flowable under its minified name.
package vi0

typealias f_2<T> = io.reactivex.Flowable<T>
