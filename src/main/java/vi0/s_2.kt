// Stands in for RxJava 2 Single under its minified name.
package vi0

typealias s_2<T> = io.reactivex.Single<T>
