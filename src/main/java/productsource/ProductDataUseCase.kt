/*
 * Holds an integer kind and two untyped nullable values, with no behaviour of its own.
 */
package productsource

class ProductDataUseCase(
    val kind: Int,
    val part2: Any?,
    val part3: Any?
)
