/*
 * Keeps the constructor's values, nulls included, in their given order.
 */
package pairs

class PairedUseCase(vararg val parts: Any?)
