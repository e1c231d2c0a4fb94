// Stands in for CompositeDisposable under its minified name.
package xi0

typealias a_2 = io.reactivex.disposables.CompositeDisposable
