/*
 * Computes one of three values for a text context menu, chosen by kind: kind 0 the menu data, kind
 * 1 the menu bounds, and any other kind the window-space bounds of the receiver's layout
 * coordinates. Kinds 0 and 1 pass a builder to receiver.e.c and read the result back from an
 * ObjectRef, and kind 1 uses a kind-2 supplier as its builder.
 */
package app.ui.menu

import anchoring.MenuAnchor
import androidx.compose.foundation.text.contextmenu.internal.a_2
import geometry.Bounds
import kotlin.jvm.internal.Ref
import lambdas.ProviderLambda
import layout.Coordinates
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData as MenuData
import traversal.ResultCollector

class ContextMenuSupplier(
    val receiver: a_2,
    val provider: MenuAnchor,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val dataBuilderKey = receiver.f
                val dataBuilder = ProviderLambda(provider, 21)
                val objectRef = Ref.ObjectRef<Any?>()
                // After the call the result is read back from objectRef; if nothing was stored
                // there, an UninitializedPropertyAccessException is thrown before the cast.
                receiver.e.c("dataBuilder", dataBuilderKey, ResultCollector(10, objectRef, dataBuilder))
                (objectRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")) as MenuData
            }
            1 -> {
                val positionerKey = receiver.g
                val contextMenuSupplier = ContextMenuSupplier(receiver, provider, 2)
                val objectRef2 = Ref.ObjectRef<Any?>()
                receiver.e.c("positioner", positionerKey, ResultCollector(10, objectRef2, contextMenuSupplier))
                (objectRef2.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")) as Bounds
            }
            else -> {
                val coordinates = receiver.c.invoke() as Coordinates
                // Only attached coordinates can be positioned
                val l2 = if (coordinates.isAttached()) coordinates else null
                // Detached coordinates yield Bounds.ZERO; attached ones get the provider's bounds
                // shifted by the window position of their local origin.
                if (l2 == null) {
                    Bounds.ZERO
                } else {
                    provider.boundsOf(l2).translate(l2.localToWindow(0L))
                }
            }
        }
    }
}
