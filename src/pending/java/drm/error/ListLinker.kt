package drm.error

// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import android.content.Context
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import android.view.Window
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import androidx.compose.runtime.Composer
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import androidx.compose.ui.geometry.Rect as FloatRect
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import checks.NullCheckTarget
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import androidx.core.view.WindowCompat
 import app.ui.compose4.CallbackProvider
 import app.ui.compose4.ComposerConstants
 import app.ui.compose4.FlowManager
 import app.ui.compose4.StateDisposable
 import geometry.toFloatRect
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import lists.ListHolder
 import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion as JvmMetadataVersion
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import kotlin.reflect.jvm.internal.impl.name.ClassId
 import app.media.item.ExoQuality
 import app.annotation.ClassLoaderClassFinder
 import app.annotation.ReflectedClass
 import slots.GroupReader
 import slots.ListMeasureState
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import tracing.GraphPrinter
*/
// Piece: imports of the members that nothing calls; waits in src/pending/java.
/*
 import tv.oneplusone.player.core.model.VideoResolution
*/
    // Piece: constants that nothing reads; waits in src/pending/java.
/*
    const val DEFAULT_OFFSET = 0
    const val DEFAULT_FLAGS = 0
*/
    // Piece: packIntHigh, packDoubleHigh, unpackDouble: members that nothing calls; waits in src/pending/java.
/*
    @JvmStatic
    fun packIntHigh(value: Int): Long {
        // 4294967296L is 1L shl 32. For value 1 the result is 0x1_3F800000, because 1.0f has the
        // bits 0x3F800000.
        return packFloatBits(value.toFloat(), 4294967296L)
    }

    @JvmStatic
    fun packDoubleHigh(value: Double): Long {
        return packFloatBits(value.toFloat(), 4294967296L)
    }

    // Converts the unsigned value of combined to a double
    fun unpackDouble(combined: Long): Double {
        val hiUnsigned = combined ushr 11
        // hiUnsigned is below 2^53, so its conversion and the multiply by 2048 are exact. Only the
        // final add can round.
        return hiUnsigned.toDouble() * 2048 + (combined and 2047L)
    }
*/
    // Piece: setDecorFitsSystemWindows: a member that nothing calls; waits in src/pending/java.
/*
    fun setDecorFitsSystemWindows(
        window: Window,
        decorFitsSystemWindows: Boolean,
    ) {
        // Fitting clears the layout-stable, hide-navigation and fullscreen layout flags (before
        // API 30) and not fitting sets them; API 30 and up go through the window's own setting.
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
*/
    // Piece: checkArgument (8 overloads), checkElementIndex, checkPositionIndex, badPositionIndex, checkPositionIndexes: members that nothing calls; waits in src/pending/java.
/*
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    fun checkArgument(
        errorMessage: String?,
        expression: Boolean,
    ) {
        if (!expression) {
            // A null errorMessage becomes the text "null".
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    fun checkArgument(
        errorMessageArg: Any?,
        errorMessageTemplate: String?,
        expression: Boolean,
    ) {
        if (!expression) {
            throw IllegalArgumentException(StringFormat.lenientFormat(errorMessageTemplate, errorMessageArg))
        }
    }

    fun checkArgument(
        errorMessageTemplate: String?,
        errorMessageArg: Int,
        expression: Boolean,
    ) {
        if (!expression) {
            throw IllegalArgumentException(StringFormat.lenientFormat(errorMessageTemplate, errorMessageArg))
        }
    }

    fun checkArgument(
        errorMessageArg: Long,
        errorMessageTemplate: String?,
        expression: Boolean,
    ) {
        if (!expression) {
            throw IllegalArgumentException(StringFormat.lenientFormat(errorMessageTemplate, errorMessageArg))
        }
    }

    fun checkArgument(
        expression: Boolean,
        errorMessageTemplate: String?,
        p1: Any?,
        p2: Comparable<*>?,
    ) {
        if (!expression) {
            throw IllegalArgumentException(StringFormat.lenientFormat(errorMessageTemplate, p1, p2))
        }
    }

    fun checkArgument(
        errorMessageTemplate: String?,
        p1: Int,
        expression: Boolean,
        p2: Int,
    ) {
        if (!expression) {
            throw IllegalArgumentException(StringFormat.lenientFormat(errorMessageTemplate, p1, p2))
        }
    }

    fun checkArgument(
        expression: Boolean,
        errorMessageTemplate: String?,
        p1: Long,
        p2: Long,
    ) {
        if (!expression) {
            throw IllegalArgumentException(StringFormat.lenientFormat(errorMessageTemplate, p1, p2))
        }
    }

    fun checkElementIndex(index: Int, size: Int) {
        // The valid range is 0 until size, so index == size is rejected here.
        if (index !in 0..<size) {
            throw IndexOutOfBoundsException(
                when {
                    // A negative index is reported before a negative size is checked.
                    index < 0 -> StringFormat.lenientFormat("%s (%s) must not be negative", "index", index)
                    // When the index is non-negative and size is negative, this throws
                    // IllegalArgumentException instead of IndexOutOfBoundsException.
                    size < 0 -> throw IllegalArgumentException("negative size: $size")
                    else -> StringFormat.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
                },
            )
        }
    }

    fun checkPositionIndex(index: Int, size: Int) {
        // index == size is allowed here, as a position just past the last element.
        if (index !in 0..size) {
            throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
        }
    }

    fun badPositionIndex(index: Int, size: Int, desc: String?): String {
        return when {
            index < 0 -> StringFormat.lenientFormat("%s (%s) must not be negative", desc, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> StringFormat.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // The start index is checked first, then the end index, then their order. For start 2,
            // end 1, size 5 the message is "end index (1) must not be less than start index (2)".
            val s0 = if (start < 0 || start > size) {
                badPositionIndex(start, size, "start index")
            } else if (end < 0 || end > size) {
                badPositionIndex(end, size, "end index")
            } else {
                StringFormat.lenientFormat(
                    "end index (%s) must not be less than start index (%s)",
                    end,
                    start,
                )
            }

            throw IndexOutOfBoundsException(s0)
        }
    }
*/
    // Piece: checkState(String, Boolean): a member that nothing calls; waits in src/pending/java.
/*
    fun checkState(errorMessage: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(errorMessage.toString())
        }
    }
*/
    // Piece: touchNonNull, isSelectionVisible: members that nothing calls; waits in src/pending/java.
/*
    fun touchNonNull(any: NullCheckTarget) {
        // The result is discarded. The only effect is that any is dereferenced.
        any::class.java
    }

    fun isSelectionVisible(
        info: androidx.compose.foundation.text.selection.f_2,
        start: Boolean,
    ): Boolean {
        val layout = info.d?.getTextLayoutIfValid()
        if (layout != null) {
            val rect: FloatRect = layout.toFloatRect()
            val pos = info.o(start)

            // pos holds x as float bits in the high 32 bits and y in the low 32 bits. Both bounds
            // checks include the edges.
            val x = Float.fromBits((pos shr 32).toInt())
            val y = Float.fromBits((pos and 0xFFFFFFFFL).toInt())
            val inX = rect.left <= x && x <= rect.right
            val inY = rect.top <= y && y <= rect.bottom

            return inX && inY
        }

        // With no valid text layout, the selection counts as not visible.
        return false
    }
*/
    // Piece: collectComposeTree, collectNodesFrom, createImageLoader, findKotlinClass, findCompositionKeyIndex: members that nothing calls; waits in src/pending/java.
/*
    fun collectComposeTree(
        slotTable: GroupReader,
        rootIndex: Int,
        childGroupIndex: Int?,
    ): ArrayList<*> {
        // The first recorded group gets childGroupIndex. Each parent after it gets the anchor of
        // the group recorded just before it.
        var childData: Any? = childGroupIndex
        val inspector: androidx.compose.runtime.tooling.a_2 = GraphPrinter(slotTable, 0)
        var indexLayout = rootIndex
        var parentIndex: Int = slotTable.parentIndex(rootIndex)
        var anchor: Any? = slotTable.anchor(rootIndex)

        // Groups are recorded from rootIndex upward, innermost first. The loop ends after the
        // group whose parentIndex is negative.
        while (indexLayout >= 0) {
            val node =
                if (slotTable.isNode(indexLayout)) {
                    slotTable.getNode(slotTable.groups, indexLayout)
                } else {
                    Composer.Empty
                }
            inspector.d(
                slotTable.groupKey(indexLayout),
                node,
                slotTable.slots.groupInfo(indexLayout),
                childData,
            )
            if (parentIndex >= 0) {
                val parentAnchor = slotTable.anchor(parentIndex)
                val grandParentIndex = slotTable.parentIndex(parentIndex)
                childData = anchor
                anchor = parentAnchor
                indexLayout = parentIndex
                parentIndex = grandParentIndex
            } else {
                indexLayout = parentIndex
                childData = anchor
            }
        }

        return inspector.a_3
    }

    fun collectNodesFrom(
        list: ListMeasureState,
        rootApplierNode: Int?,
        forItemIndex: Int,
        startGroup: Int?,
    ): List<*> {
        // A closed or empty list yields an empty result without creating an inspector.
        if (list.closed || list.groupCount() == 0) return emptyList<Any?>()

        val inspector: androidx.compose.runtime.tooling.a_2 = GraphPrinter(list, 1)

        // startGroup wins when given. Otherwise list.parent is used, and only when that is
        // negative is the parent of forItemIndex looked up.
        var parentIndex = startGroup ?: list.parent.let { if (it < 0) list.parentOf(list.groups, forItemIndex) else it }
        var childSlot: Any? = rootApplierNode
        if (rootApplierNode == null) {
            val pendingCount = list.slotCounts?.get(forItemIndex)?.b ?: 0
            // Without rootApplierNode, the child slot is currentSlot's offset from the group's
            // data start, plus that item's pending count (0 when absent).
            childSlot = list.currentSlot - list.dataIndex(list.groups, list.groupAddress(forItemIndex)) + pendingCount
        }

        var indexLayout = forItemIndex
        var currentKey: Int

        // Groups are stored as 5 ints each. When forItemIndex's address lies past the group array,
        // the walk starts from its parent instead.
        if (list.groupAddress(indexLayout) * 5 < list.groups.size) {
            currentKey = list.groupKey(indexLayout)
        } else {
            val nextParent = if (parentIndex >= 0) list.parentOf(list.groups, parentIndex) else parentIndex
            currentKey = list.groupKey(parentIndex)
            indexLayout = parentIndex
            parentIndex = nextParent
        }

        while (indexLayout >= 0) {
            val address = list.groupAddress(indexLayout)
            val node =
                if ((list.groups[address * 5 + 1] and 0x20000000) != 0) {
                    list.node(indexLayout)
                } else {
                    Composer.Empty
                }
            inspector.d(
                currentKey,
                node,
                list.groupInfo(indexLayout),
                childSlot,
            )
            // The current group's anchor becomes the child slot recorded for the next parent.
            childSlot = list.anchor(indexLayout)
            if (parentIndex >= 0) {
                val nextParent = list.parentOf(list.groups, parentIndex)
                currentKey = list.groupKey(parentIndex)
                indexLayout = parentIndex
                parentIndex = nextParent
                continue
            }
            indexLayout = parentIndex
        }

        return inspector.a_3
    }

    fun createImageLoader(context: Context): coil.ImageLoader =
        // The default loader: default request options, lazily built memory and disk caches and
        // call factory, and no extra components.
        coil.ImageLoader.Builder(context).build()

    fun findKotlinClass(
        lookup: ClassLoaderClassFinder,
        classId: ClassId,
        jvmMetadataVersion: JvmMetadataVersion,
    ): ReflectedClass? {
        val source = lookup.findClass(classId, jvmMetadataVersion)

        // The cast throws if target is not a ReflectedClass. A failed lookup returns null.
        if (source != null) return source.target as ReflectedClass

        return null
    }

    // Searches the groups in [layoutGroupStart, end) for the one whose holder belongs to compositionOwner
    fun findCompositionKeyIndex(
        slots: GroupReader,
        compositionOwner: FlowManager,
        layoutGroupStart: Int,
        end: Int,
    ): Int? {
        val groups = slots.groups
        var group = layoutGroupStart
        while (group < end) {
            // Offset 3 of a group holds its size, so groupEnd is the index just past its subtree.
            val groupEnd = groups[group * 5 + 3] + group

            // The search is depth-first in group order, and the first match wins. A group that
            // does not match still has its children searched.
            if (slots.isNodeGroup(group) && slots.groupKey(group) == 206 &&
                slots.getNode(groups, group) == ComposerConstants.layoutKey
            ) {
                val e = slots.getValue(group, 0)
                val callbacks = (e as? CallbackProvider)?.callbacks()

                val container = callbacks as? StateDisposable
                if (container != null && container.owner == compositionOwner) return group
            }
            if (slots.hasChildren(group)) {
                val found = findCompositionKeyIndex(slots, compositionOwner, group + 1, groupEnd)
                if (found != null) return found
            }
            group = groupEnd
        }
        return null
    }
*/
    // Piece: sizeOf, pickBestPerResolution: members that nothing calls; waits in src/pending/java.
/*
    fun sizeOf(obj: ListHolder): Int = obj.items().size

    fun pickBestPerResolution(list: List<ExoQuality>): ArrayList<ExoQuality> {
        val list2 = ArrayList<ExoQuality>()
        // A LinkedHashMap keeps resolutions in the order they first appear. A null videoResolution
        // is its own key.
        val linkedHashMap = LinkedHashMap<VideoResolution?, MutableList<ExoQuality>>()

        val it = list.iterator()
        while (it.hasNext()) {

            val obj = it.next()

            val videoResolution: VideoResolution? = obj.videoResolution
            val arrayList: MutableList<ExoQuality> = linkedHashMap[videoResolution] ?: run {
                val arrayList3: MutableList<ExoQuality> = ArrayList()
                linkedHashMap[videoResolution] = arrayList3
                arrayList3
            }

            arrayList.add(obj)
        }
        val it3 = linkedHashMap.entries.iterator()
        while (it3.hasNext()) {

            val value = it3.next()

            val iterator2: Iterator<ExoQuality> = value.value.iterator()

            var obj2: ExoQuality? = null

            if (iterator2.hasNext()) {

                var next: ExoQuality = iterator2.next()

                if (iterator2.hasNext()) {

                    var bitrate = next.bitrate
                    do {
                        val next2: ExoQuality = iterator2.next()
                        val bitrate2 = next2.bitrate
                        // The comparison is strict, so on equal bitrates the earliest entry stays.
                        // For 720p at 2M, 1080p at 5M, 720p at 3M and 720p at 3M, the result is
                        // [the first 720p at 3M, 1080p at 5M].
                        if (bitrate < bitrate2) {
                            next = next2
                            bitrate = bitrate2
                        }

                    } while (iterator2.hasNext())
                }

                obj2 = next
            }

            val exoQuality3: ExoQuality? = obj2
            if (exoQuality3 != null) {
                list2.add(exoQuality3)
            }
        }
        return list2
    }
*/
