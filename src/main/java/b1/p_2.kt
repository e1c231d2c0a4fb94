// Stands in for R8-merged Compose runtime helpers: Updater.set/reconcile (w, q, t).
@file:Suppress("UNCHECKED_CAST")

package b1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object p_2 {
    /**
     * Through Updater.set, the block is applied with the value when the node is first inserted, or
     * when the value differs from the remembered one.
     */
    @JvmStatic
    fun w(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    /**
     * Same as w, but for an Int value.
     */
    @JvmStatic
    fun q(composer: Composer, value: Int, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Int) -> Unit)

    /**
     * reconcile applies the block on every recomposition, whatever the values.
     */
    @JvmStatic
    fun t(composer: Composer, block: Function1<*, *>) = Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
}
