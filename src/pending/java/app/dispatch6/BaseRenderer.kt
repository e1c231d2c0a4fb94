/*
 * Base for renderers that carry a start, a count and a kind, apply themselves with selection,
 * render, measure, compose and item data, and may supply an item key.
 */
package app.dispatch6

import app.chart.renderer.SelectionHolder
import androidx.compose.runtime.Composer as ComposeContext
import app.measure.ItemKey
import app.measure.ListMeasureState
import app.span.SpanRenderer
import app.ui.compose4.RenderContext

abstract class BaseRenderer(
    val start: Int = 0,
    val count: Int = 0,
    var kind: Int = 0,
) {
    companion object{
        /**
         * The span begins just past the renderer's range, so start 3 with count 4 gives 7.
         * defaultSpan begins at 0 with the same other arguments.
         */
        fun buildSpan(modifier:BaseRenderer) = SpanRenderer(modifier.start+modifier.count, 1, 1, 0)
        fun defaultSpan() = SpanRenderer(0, 1, 1, 0)
    }

    /**
     * Supplies no key by default; subclasses override it to supply one.
     */
    open fun createHolder(selection: SelectionHolder): ItemKey? = null
    abstract fun apply(
        selection: SelectionHolder,
        renderContext: RenderContext,
        listMeasure: ListMeasureState,
        composeContext: ComposeContext,
        items : ItemProvider)
    override fun toString(): String {
        // Kind 0 prints the simple class name, or an empty string for an anonymous class. Any
        // other kind uses the default Object form.
        return when(kind) {
            0 -> this::class.simpleName ?: ""
            else -> super.toString()
        }
    }
}
