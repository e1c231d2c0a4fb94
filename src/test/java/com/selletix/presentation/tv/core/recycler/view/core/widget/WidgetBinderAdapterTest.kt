/*
 * Checks how WidgetBinderAdapter picks a builder for a preview and how it binds. Builders are
 * tried in list order, and the first whose canShowPreview accepts the preview gives the view type.
 * A builder that is also a PreviewBinder gets a payload bind only when hasPreviews accepts the
 * payload; otherwise the full bind runs. Each test builder logs which bind it received.
 */
package com.selletix.presentation.tv.core.recycler.view.core.widget

import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.preview2.PreviewBinder
import app.preview2.PreviewDelegateBase
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import solretix.PreviewViewHolder

/** A row's widget: which builder shows each preview, and when a payload bind replaces the full bind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class WidgetBinderAdapterTest {
    /**
     * Minimal WidgetPreview parcelables with no data; only their types matter to the builders'
     * predicates.
     */
    private class Movie : WidgetPreview { override fun describeContents() = 0; override fun writeToParcel(p: Parcel, f: Int) = Unit }
    private class Channel : WidgetPreview { override fun describeContents() = 0; override fun writeToParcel(p: Parcel, f: Int) = Unit }

    private open class Builder(val type: Int, val accepts: (WidgetPreview) -> Boolean) : PreviewDelegateBase() {
        val calls = mutableListOf<String>()
        override fun viewType() = type
        override fun canShowPreview(widgetPreview: WidgetPreview) = accepts(widgetPreview)
        override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any =
            PreviewViewHolder({ View(parent.context) }, View(parent.context))
        override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) { calls += "full" }
    }

    private class PayloadBuilder(type: Int) : Builder(type, { it is Movie }), PreviewBinder {
        override fun hasPreviews(contentItems: MutableList<Any?>) = contentItems.contains("progress")
        override fun bindPreview(realPosition: Int, widgetPreview: WidgetPreview, items: MutableList<Any?>, holder: PreviewViewHolder) { calls += "partial" }
    }

    /**
     * An anonymous subclass is enough to get a WidgetBinderAdapter over the given builders, kept
     * in the order given.
     */
    private fun widget(vararg builders: PreviewDelegateBase) = object : WidgetBinderAdapter(builders.toList()) {}

    @Test
    fun firstAcceptingBuilderDecidesTheViewType() {
        val row = widget(Builder(1) { it is Movie }, Builder(2) { true })
        // Movie is accepted by both builders, so the first in the list, type 1, wins; Channel is
        // accepted only by the second, giving 2.
        assertEquals(1, row.getViewType(Movie(), 0))
        assertEquals(2, row.getViewType(Channel(), 1))
        // No builder accepts Channel, so the lookup throws NoSuchBinderException instead of
        // returning a type.
        assertThrows(NoSuchBinderException::class.java) { widget(Builder(1) { it is Movie }).getViewType(Channel(), 0) }
    }

    @Test
    fun payloadBindOnlyWhenTheBinderTakesThePayload() {
        val builder = PayloadBuilder(1)
        val row = widget(builder)
        val holder = PreviewViewHolder({ View(RuntimeEnvironment.getApplication()) }, View(RuntimeEnvironment.getApplication()))
        row.bind(0, Movie(), mutableListOf("progress"), holder)
        // "title" fails hasPreviews, so the full bind runs on the same holder.
        row.bind(0, Movie(), mutableListOf("title"), holder)
        assertEquals(listOf("partial", "full"), builder.calls)
    }
}
