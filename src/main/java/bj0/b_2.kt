// Stands in for RxJava 2 Action under its minified name.
package bj0

typealias b_2 = io.reactivex.functions.Action
