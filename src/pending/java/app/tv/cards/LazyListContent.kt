/*
 * Builds lazy layout content as a one-argument function. Kind 0 treats its argument as grid
 * interval content and adds a default-span grid interval. Any other kind treats it as list
 * interval content and adds a list interval. Both add a single interval covering every item, with
 * keys from ItemKeyByIndex, content types from ContentTypeByIndex, and composable item content
 * built from the items, extra items and both actions.
 */
package app.tv.cards

import app.compose.layout.ItemKeyByIndex
import app.mapping2.MultiMapper
import app.lazylist.LazyListInterval
import app.lazylist.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import lazy.grid.LazyGridIntervalContent
import i5.ItemKeyMapper
import app.payment.compose.ProductSectionContent

class LazyListContent(
    private val items: List<*>,
    private val extraItems: List<*>,
    private val primaryAction: Function1<*, *>,
    private val secondaryAction: Function1<*, *>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Passing the list content object while kind is 0 fails here with
                // ClassCastException; the same holds for the reverse case below.
                val gridScope = p1 as LazyGridIntervalContent
                val keyMapper = MultiMapper(24)
                val list = this.items
                val size = list.size
                val key = ItemKeyByIndex(6, keyMapper, list)
                val contentType = ContentTypeByIndex(0, list)
                val itemContent = GridItemContent(list, this.extraItems, this.primaryAction, this.secondaryAction)
                val composableContent = androidx.compose.runtime.internal.a_2(itemContent, -1942245546, true)
                // The interval size is items.size, so indices 0 to size-1 are resolved through key
                // and contentType; an empty list adds an interval of size 0.
                gridScope.intervals.addInterval(
                    size,
                    LazyGridInterval(key, LazyGridIntervalContent.DefaultSpan, contentType, composableContent),
                )
            }
            else -> {
                val listScope = p1 as LazyListIntervalContent
                val keyMapper = ItemKeyMapper(26)
                val list = this.items
                val size = list.size
                val key = ItemKeyByIndex(13, keyMapper, list)
                val contentType = ContentTypeByIndex(1, list)
                // The same list is passed as both of the first two arguments.
                val itemContent =
                    ProductSectionContent(
                        list,
                        list,
                        this.extraItems,
                        this.primaryAction,
                        this.secondaryAction,
                    )
                val composableContent = androidx.compose.runtime.internal.a_2(itemContent, 2039820996, true)
                listScope.intervals.addInterval(size, LazyListInterval(key, contentType, composableContent))
            }
        }
        // Unit is returned because the declared Function1 result type is Any?.
        return Unit
    }
}
