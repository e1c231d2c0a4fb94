@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.mapping2

import app.ui.product.ProductCardUi

/**
 * Several two-argument callbacks combined in one class; [caseIndex] selects which one runs.
 */
class MultiMapper(@JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {

    /**
     * The arity argument is ignored; only caseIndex affects behavior.
     */
    constructor(arity: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Each branch casts both arguments to fixed types, so a caller passing the wrong pair for a
     * case fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        24 -> {
            p1 as Int
            val product = p2 as ProductCardUi
            product.id
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
