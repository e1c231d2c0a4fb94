/*
 * Builds one object per invoke: mode 0 returns a_2.a's result from the fragment's creation extras,
 * and every other mode returns a new FilterPreviewAdapter; nothing is cached.
 */
package peltavio.filter

import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersFragment
import app.tv.dispatch.CallbackDispatcher
import app.symetor.FilterPreviewAdapter
import dagger.hilt.android.lifecycle.a_2

/**
 * Lazy factory whose result depends on mode. Mode 0 builds through a_2.a with a dispatcher tagged
 * 18.
 */
class PeltaVioLazyProvider(
    val fragment: PeltaVioFiltersFragment,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                a_2.a(fragment.defaultViewModelCreationExtras, CallbackDispatcher(fragment, 18))
            }
            else -> {
                // Any mode other than 0, negatives included, lands here; adapterFactory is read
                // when invoke runs, not at construction.
                val factory = fragment.adapterFactory

                FilterPreviewAdapter(factory.dependencies, fragment)
            }
        }
    }
}
