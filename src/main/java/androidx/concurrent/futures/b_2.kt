// Stands in for Completer under its minified name.
package androidx.concurrent.futures

typealias b_2<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
