// Stands in for a suspending one-argument predicate (the takeWhile/filter lambda) under the name the decompiled code imports.
package functions

typealias SuspendPredicate = suspend (Any?) -> Boolean
