/*
 * Adapts a grid's item source to the lazy layout item contract. Count, content type and fallback
 * keys come from lazyItems, while key lookups and key-to-index lookups go first through
 * slotHolder. Item draws each entry through PinnableItem inside a restart group that can skip or
 * re-run on its own.
 */
package lazy.grid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.g_2
import app.compose.rememberComposableLambda
import app.lazylist.ComposeSwitchLambda
import app.ui.compose2.SwitchLambda
import androidx.compose.runtime.Composer as GroupComposer
import lazy.layout.LazyItemProvider
import lazy.layout.PinnableItem

internal class LazyGridItemProvider(
    private val intervals: LazyGridState,
    private val lazyItems: ContentGroupVodAllOnboardingPreviewCreator,
    private val slotHolder: g_2
) : LazyItemProvider {

    override val itemCount: Int
        get() = lazyItems.itemList().size

    /**
     * Offsets index by slotHolder.c and reads slotHolder.b there. With c = 5, index 7 reads
     * position 2, while index 3 gives -2 and falls back to lazyItems.getKey.
     */
    override fun getKey(index: Int): Any {
        val slot = slotHolder.b
        val slotIndex = index - slotHolder.c
        val key = if (slotIndex >= 0 && slotIndex < slot.size) slot[slotIndex] else null

        return key ?: lazyItems.getKey(index)
    }

    override fun getContentType(index: Int) = lazyItems.getContentType(index)

    override fun Item(index: Int, key: Any?, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(1493551140)
        // Each of index, key and this provider gets its own bit group: 4, 32 or 256 when changed,
        // and 2, 16 or 128 when unchanged.
        val dirty = changed or (if (composer.changed(index)) 4 else 2) or
                (if (composer.changed(key)) 32 else 16) or (if (composer.changedInstance(this@LazyGridItemProvider)) 256 else 128)

        // The body is skipped when all three inputs report unchanged and no forced run is flagged.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            PinnableItem(
                key,
                index,
                intervals.q,
                rememberComposableLambda(
                    726189336,
                    ComposeSwitchLambda(this, index, 3),
                    composer
                ),
                composer,
                (dirty shr 3 and 14) or 3072 or (dirty shl 3 and 112)
            )
        } else {
            composer.skipToGroupEnd()
        }

        val scope = composer.endRestartGroup()
        // Lets the runtime recompose just this item later with the same arguments.
        scope?.updateScope = SwitchLambda(this@LazyGridItemProvider, index, key, changed, 6)
    }

    override fun getIndex(key: Any): Int = slotHolder.a(key)

    /**
     * Equality, like hashCode, looks only at lazyItems, so providers that differ only in intervals
     * or slotHolder still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is LazyGridItemProvider) {
            false
        } else {
            lazyItems == other.lazyItems
        }
    }

    override fun hashCode(): Int = lazyItems.hashCode()
}
