package app.model2

import kotlin.reflect.KClass
import timber.log.Timber

class EventBus {
    internal val subscriptions = mutableMapOf<KClass<*>, MutableSet<Function1<Any, Unit>>>()
    internal val wrappers: MutableMap<Function1<Any, Unit>, Function1<Any, Unit>> = mutableMapOf()

    /**
     * Delivery matches the runtime class exactly; the set is copied first so handlers may
     * subscribe or unsubscribe while it runs.
     */
    fun post(event: ViewState) {
        Timber.d("Emitting event: $event")
        val eventClass = event::class
        logSubscriptions(eventClass)
        subscriptions[eventClass]?.toList()?.forEach { it.invoke(event) }
    }

    /**
     * The stored wrapper is a new lambda; unsubscribe looks it up by the original action to remove
     * it from the sets.
     */
    fun <T : ViewState> subscribe(eventClass: KClass<T>, action: Function1<Any, Unit>) {
        // The action is registered through a wrapper that is remembered by the original action
        val wrapper: Function1<Any, Unit> = { event -> action(event) }
        // A second subscribe with the same action replaces its remembered wrapper, but the earlier
        // wrapper stays subscribed.
        wrappers[action] = wrapper
        addSubscription(eventClass, wrapper)
    }

    fun logSubscriptions(eventClass: KClass<*>) {
        val eventSubscriptions = subscriptions[eventClass]
        if (eventSubscriptions != null) {
            Timber.d("Subscriptions for event class ${eventClass.simpleName}:")
            eventSubscriptions.forEachIndexed { index, function ->
                Timber.d("[$index] ${function.javaClass.name}")
            }
        } else {
            Timber.d("No subscriptions found for event class ${eventClass.simpleName}")
        }
    }

    /**
     * Backed by a set, so adding the same function twice for one class delivers it once.
     */
    fun addSubscription(eventClass: KClass<*>, action: Function1<Any, Unit>) {
        subscriptions.getOrPut(eventClass) { mutableSetOf() }.add(action)
    }

    fun unsubscribe(action: Function1<Any, Unit>) {
        val wrapper = wrappers.remove(action)
        subscriptions.values.forEach {
            it.remove(action)
            if (wrapper != null) it.remove(wrapper)
        }
    }
}
