package app.compose.layout

import a2.r_2

/**
 * Assigns the two focus targets to the four properties i, h, d and f; the id picks the mix.
 */
class FocusPropertiesBlock(
    @JvmField val nextTarget: r_2,
    @JvmField val previousTarget: r_2,
    @JvmField val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val focusProperties = p1 as a2.l_2
        when (id) {
            // Ids 0 to 7 and any id not listed all give the same mapping: i and h get nextTarget,
            // d and f get previousTarget.
            0 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            1 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            2 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            3 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            4 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            5 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            6 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            7 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            // Differs from the default only in d, which gets nextTarget instead of previousTarget.
            8 ->  {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(nextTarget)
                focusProperties.f(previousTarget)
            }

            // Differs from the default only in h, which gets previousTarget instead of nextTarget.
            9 -> {
                focusProperties.i(nextTarget)
                focusProperties.h(previousTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

            else -> {
                focusProperties.i(nextTarget)
                focusProperties.h(nextTarget)
                focusProperties.d(previousTarget)
                focusProperties.f(previousTarget)
            }

        }
        return Unit
    }
}
