/*
 * Holds two untyped values together and adds no behaviour of its own.
 */
package composites

class CompositeDependency(
    val part1: Any?,
    val part2: Any?
)
