package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a screen's view binding: set in onCreateView, read afterwards. Reading it before it was
 * set throws. kind names the variant the caller was built with; all variants hold the value alike.
 */
class ViewBindingDelegate<T : Any>(val kind: Int = 0) : ReadWriteProperty<Any, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read before it was set")

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
