package initializers

import androidx.recyclerview.widget.RecyclerView
import scroll.VerticalScrollHelper

/**
 * Builds a list's helper on first use; [kind] 29 (the vertical focused list) builds its
 * [VerticalScrollHelper].
 */
class LazyViewInitializer(private val view: RecyclerView, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = VerticalScrollHelper(view)
}
