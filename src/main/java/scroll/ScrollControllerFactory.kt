package scroll

import app.scroll.physics.AdaptiveScrollPhysics
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.scroll.DefaultScrollResolver
import kotlinx.coroutines.CoroutineScope
import orientation.IndexedPairSource
import orientation.Orientation

/**
 * The grid's scroll helper: gives each row or grid list its own scroll controller, all sharing
 * the physics chosen by the animation setting and one coroutine scope. The application component
 * builds it (`gridScrollHelper()`); the grid fragments and their row binders ask it for
 * controllers, and the focus-aware lists hand their key events to what it returns.
 */
class ScrollControllerFactory(
    private val physics: AdaptiveScrollPhysics,
    private val scope: CoroutineScope,
) {

    /** A scroll controller for [list] that scrolls along [orientation]. */
    fun create(list: IndexedPairSource, orientation: Orientation): DefaultScrollResolver =
        DefaultScrollResolver(list, physics, scope, orientation)
}
