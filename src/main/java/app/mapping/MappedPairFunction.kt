/*
 * Acts as a one-argument function whose kind picks the job: kind 0 pairs item with a ChannelList's
 * value; any other kind renders element i of a TypeDescriptor as "name: type".
 */
package app.mapping

import app.backfill.ChannelList
import app.data.schema.TypeDescriptor

class MappedSubtree(
    private val item: Any,
        private val kind: Int,
) : Function1<Any, Any?> {
    override operator fun invoke(value: Any): Any?{
        return when (kind) {
            0 -> {
                val source = value as ChannelList
                Pair(item, source.value)
            }
            else -> {
                val i = value as Int
                val baseDescriptor = item as TypeDescriptor
                "${baseDescriptor.getNameAt(i)}: ${baseDescriptor.getElementType(i).getName()}"
            }
        }
    }
}
