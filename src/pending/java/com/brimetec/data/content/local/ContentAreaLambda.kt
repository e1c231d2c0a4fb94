/*
 * Packs several unrelated callbacks into one function class and picks the body by kind. Kind 0
 * runs a database delete on a SQLite connection. Kind 1 checks a read made during a derived state
 * calculation. Kind 2 places a measured element shifted by a horizontal scroll offset. Every other
 * kind binds a widget preview. Each body casts its captured values and the argument to fixed
 * types, so a mismatch throws ClassCastException.
 */
package com.brimetec.data.content.local

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.ui.compose4.t_2
import androidx.compose.ui.text.input.TransformedText
import m0.e0_2
import m0.g0_2
import m0.x0_2
import m0.z0
import t1.w_2
import androidx.compose.ui.layout.MeasureScope
import t2.l_2
import androidx.compose.ui.layout.Placeable
import u.x_2
import app.preview2.PreviewBinder
import solretix.PreviewViewHolder

/**
 * A single function object shared by several lambdas: [kind] selects which body runs,
 * [number], [first], [second] and [third] hold the values each of them captured.
 */
class ContentAreaLambda(
    @JvmField val number: Int,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?) -> Any? {

    /**
     * Only kind 0 has this shortcut: count becomes number, and the two texts and the list fill
     * first, second and third in that order.
     */
    constructor(firstText: String, secondText: String, count: Int, items: List<*>) :
        this(count, 0, firstText, secondText, items)

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val firstText = first as String
                @Suppress("UNCHECKED_CAST")
                val items = third as List<String>
                val secondText = second as String
                val connection = o as androidx.sqlite.SQLiteConnection
                // The captured values are passed in a different order from how they are stored:
                // first text, list, number, then second text.
                ContentAreaDao_Impl.deleteOutdatedQuery(firstText, items, number, secondText, connection)
            }
            1 -> {
                val derivedState = first as t_2
                val levelRef = second as o1.b_2
                val readSet = third as x_2
                // A derived state that reads itself is rejected before anything is recorded.
                if (o === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (o is w_2) {
                    // Records the smaller of levelRef.a minus number and readSet.c[index]. With
                    // levelRef.a 5, number 2 and a stored 1, it records 1. When index is below
                    // zero, the minimum against Int.MAX_VALUE leaves 3.
                    val level = levelRef.a - number
                    val index = readSet.d(o)
                    readSet.g(Math.min(level, if (index >= 0) readSet.c[index] else Int.MAX_VALUE), o)
                }
                Unit
            }
            2 -> {
                val scrollModifier = first as e0_2
                val measureScope: l_2 = second as MeasureScope
                val placeable = third as Placeable
                val placementScope = o as Placeable.PlacementScope
                val cursorOffset = scrollModifier.b
                val scrollerPosition: x0_2 = scrollModifier.a
                val transformedText: TransformedText = scrollModifier.c
                val layoutResult = scrollModifier.d.invoke() as z0?
                val cursorRect: androidx.compose.ui.geometry.Rect = g0_2.f(
                    placementScope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.a,
                    measureScope.layoutDirection == LayoutDirection.Rtl,
                    placeable.A
                )
                val orientation = Orientation.Horizontal
                val width = placeable.A
                scrollerPosition.b(orientation, cursorRect, number, width)
                // The element is placed at x equal to the rounded negative scroll value, with y
                // always 0, so a value of 12.6 gives x -13.
                Placeable.PlacementScope.j(placementScope, placeable, Math.round(-scrollerPosition.a()), 0)
                Unit
            }
            else -> {
                val holder = first as PreviewViewHolder
                val binder = second as PreviewBinder
                val preview = third as WidgetPreview
                val target = o as PreviewViewHolder
                // The captured holder must already have content, or IllegalStateException is
                // thrown. The preview is then bound into the holder passed as the argument, which
                // need not be the captured one.
                if (holder.content == null) {
                    throw IllegalStateException()
                }
                binder.bindPreview(number, preview, target)
                Unit
            }
        }
    }
}
