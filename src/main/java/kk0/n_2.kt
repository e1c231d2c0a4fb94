// Stands in for Function2 under its minified name (Kotlin users only; Java files use Function2).
package kk0

typealias n_2 = (Any?, Any?) -> Any?
