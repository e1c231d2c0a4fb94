// Stands in for Completable under its minified name.
package vi0

typealias a_2 = io.reactivex.Completable
