/*
 * Builds an attribute map keyed by each attribute's class, using ids from one shared registry.
 */
package kotlin.types

import org.jetbrains.kotlin.util.ArrayMapImpl
import org.jetbrains.kotlin.util.AttributeArrayOwner
import org.jetbrains.kotlin.util.EmptyArrayMap
import org.jetbrains.kotlin.util.OneElementArrayMap

class Attributes(attributes: List<TypeAttribute<*>>) : AttributeArrayOwner<TypeAttribute<*>, TypeAttribute<*>>() {

    // Stores each attribute under its registry id; the map grows from one element to an array when needed.
    init {
        arrayMap = EmptyArrayMap
        for (attribute in attributes) {
            // The id depends on the runtime class, so all attributes of one class share one slot.
            val id = keyRegistry.getId(attribute::class)
            when (arrayMap.size) {
                0 -> {
                    arrayMap = OneElementArrayMap(id, attribute)
                    continue
                }
                1 -> {
                    val map = arrayMap as OneElementArrayMap<TypeAttribute<*>>
                    // A later attribute of the same class replaces the earlier one and keeps the
                    // one-element form.
                    if (map.index == id) {
                        arrayMap = OneElementArrayMap(id, attribute)
                        continue
                    }
                    // A different id promotes the map: the old entry is copied into an
                    // ArrayMapImpl before the new one is stored below.
                    arrayMap = ArrayMapImpl()
                    arrayMap[map.index] = map.value
                }
            }
            arrayMap[id] = attribute
        }
    }

    companion object {
        /**
         * EMPTY is created before keyRegistry is set, which works only because an empty list never
         * reaches getId.
         */
        val EMPTY = Attributes(emptyList())

        val keyRegistry: AttributeIdRegistry = AttributeIdRegistry()
    }
}
