/*
 * A plain holder of an untyped value and an Int kind, with no behaviour.
 */
package usecase

class RepositoryUseCase(
    val part1: Any?,
    val kind: Int
)
