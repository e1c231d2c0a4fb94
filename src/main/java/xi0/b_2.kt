// Stands in for Disposable under its minified name.
package xi0

typealias b_2 = io.reactivex.disposables.Disposable
