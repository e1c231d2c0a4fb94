package player.controller

import kotlin.reflect.KClass

/**
 * Typed player events for the screens (the rendered video size, for one): a listener subscribed
 * for a class gets each posted event of exactly that class, and is removed by the same instance.
 */
class PlayerEventBus {
    private val listeners = mutableMapOf<KClass<*>, MutableList<(Any) -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> subscribe(eventClass: KClass<T>, listener: (T) -> Unit) {
        listeners.getOrPut(eventClass) { mutableListOf() }.add(listener as (Any) -> Unit)
    }

    fun unsubscribe(listener: Function1<*, Unit>) {
        listeners.values.forEach { list -> list.removeAll { it === listener } }
    }

    fun post(event: Any) {
        listeners[event::class]?.toList()?.forEach { it(event) }
    }
}
