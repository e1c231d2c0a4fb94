/*
 * Holds two untyped parts, either of which may be null; it has no behaviour.
 */
package packagesui

class PackageTextMapper(
    val part1: Any?,
    val part2: Any?
)
