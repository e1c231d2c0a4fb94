/*
 * One-argument function keyed by kind; invoke throws IllegalArgumentException naming the kind for
 * any value.
 */
package app.tv.cards


class OrderSuggestionMapper(private val owner: FeatureDependencies, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            else -> throw IllegalArgumentException("OrderSuggestionMapper kind " + kind)
        }
    }
}
