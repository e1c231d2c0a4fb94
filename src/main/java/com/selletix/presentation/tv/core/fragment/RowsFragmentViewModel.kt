/*
 * Keeps the last selected item, row and position reported by the rows fragment, and turns D-pad
 * key events into ViewActionEvents that the fragment observes. Both entry points run on a private
 * IO scope limited to one coroutine at a time, so the selection fields change one step at a time.
 * Events set with value move to viewModelScope, and the first non-null selection ends the home
 * loader.
 */
package com.selletix.presentation.tv.core.fragment

import android.view.KeyEvent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.VodPromotionPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import loader.LoaderStateHolder
import androidx.leanback.app.BrowseSupportFragment.MainFragmentRowsAdapter as ItemViewHolderFactory

open class RowsFragmentViewModel(
    val homeLoaderManager: LoaderStateHolder,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {

    /**
     * Makes finishLoading run at most once for this view model, on the first non-null item.
     */
    private var hasStartedLoading = false
    private var selectedItem: Any? = null
    private var selectedRow: Any? = null
    /**
     * -1 means no known position; the LEFT-key check needs exactly 0.
     */
    private var selectedItemPosition: Int = -1

    val viewActionEvents = MutableLiveData<ViewActionEvent>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /**
     * The private scope is not tied to viewModelScope, so it is cancelled here to drop pending
     * work.
     */
    final override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    private fun finishLoading() {
        homeLoaderManager.setState(LoaderState.FinishLoading)
        viewActionEvents.value = ViewActionEvent.FragmentLoaded
    }

    private fun postItemViewSelected(item: Any, row: Any) {
        viewActionEvents.value = ViewActionEvent.ItemViewSelectedCallback(item, row)
    }

    fun onItemViewSelectedEvent(item: Any?, row: Any?) {
        scope.launch {
            if (item != null && !hasStartedLoading) {
                hasStartedLoading = true
                // Setting a LiveData value needs the main thread, so this hops from the IO scope
                // to viewModelScope.
                viewModelScope.launch {
                    finishLoading()
                }
            }

            selectedRow = row
            selectedItem = item

            if (item is VodPromotionPreview && row is ListRow) {
                (row.adapter as ArrayObjectAdapter).indexOf(item)
            }

            // A row that is not a ListRow backed by an ArrayObjectAdapter, or an item not in
            // the adapter, gives -1.
            selectedItemPosition = ((row as? ListRow)?.adapter as? ArrayObjectAdapter)?.indexOf(item) ?: -1

            // Only a full item-and-row pair is sent to the fragment, while the position above is
            // still updated for null input.
            if (item != null && row != null) {
                viewModelScope.launch {
                    postItemViewSelected(item, row)
                }
            }
        }
    }

    fun onVerticalGridKeyEvent(
        event: KeyEvent?,
        viewHolderFactory: ItemViewHolderFactory<*>?
    ) {
        scope.launch {
            // With the first item of a row selected (position 0), a LEFT press posts
            // ShowFullScreenMenu; at position 2 nothing happens. postValue is used because this
            // runs off the main thread.
            if (event?.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN && selectedItemPosition == 0) {
                viewActionEvents.postValue(ViewActionEvent.ShowFullScreenMenu)
            } else if (event?.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                // right key presses need no handling here
            }
        }
    }
}
