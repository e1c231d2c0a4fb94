/*
 * Fixed width-to-height ratios; toString prints each one as numerator:denominator.
 */
package com.ixdezo.android.domain.model.image

enum class AspectRatio (
    private val numerator: Int,
    private val denominator: Int,
) {
    Aspect_16_9(16, 9),
    Aspect_3_1(3, 1),
    Aspect_3_2(3, 2),
    Aspect_NONE(1, 1),
    Aspect_2_3(2, 3);

    /**
     * The division is done in float. For example, Aspect_16_9 gives about 1.778, where integer
     * division would give 1.
     */
    val aspectValue = numerator.toFloat() / denominator

    override fun toString(): String {
        return "$numerator:$denominator"
    }
}
