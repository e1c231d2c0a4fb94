// Stands in for SingleFromCallable under its minified name.
package io.reactivex.internal.operators.single

typealias a_2<T> = io.reactivex.internal.operators.single.SingleFromCallable<T>
