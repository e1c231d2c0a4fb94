// Stands in for a suspending three-argument function (the combine transform of three flows, the retryWhen predicate
// with its collector, cause and attempt) under the name the decompiled code imports.
package functions

typealias SuspendTriFunction = suspend (Any?, Any?, Any?) -> Any?
