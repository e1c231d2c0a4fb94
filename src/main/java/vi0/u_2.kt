// Stands in for SingleObserver under its minified name.
package vi0

typealias u_2 = io.reactivex.SingleObserver<Any?>
