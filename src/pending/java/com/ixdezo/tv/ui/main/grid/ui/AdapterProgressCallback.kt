/*
 * Applies the stored progress map to the adapter it is given, in a coroutine on the Default
 * dispatcher in the fragment's lifecycle scope, so each call returns at once.
 */
package com.ixdezo.tv.ui.main.grid.ui

import app.adapters.ContentGroupAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdapterProgressCallback(
    val fragment: AbstractHomeGridFragment<*>,
    val progressMap: Map<Any?, Any?>
) : Function1<ContentGroupAdapter, Unit> {
    override fun invoke(adapter: ContentGroupAdapter) {
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            adapter.applyVodProgressUpdates(progressMap)
        }
    }
}
