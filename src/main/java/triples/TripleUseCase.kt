/*
 * Groups three untyped values with an integer kind and has no behaviour.
 */
package triples

class TripleUseCase(
    val part1: Any?,
    val part2: Any?,
    val part3: Any?,
    val kind: Int
)
