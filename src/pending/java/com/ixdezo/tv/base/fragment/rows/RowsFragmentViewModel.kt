/*
 * Keeps the selection state of a rows screen and turns it into ViewActionEvent values for the
 * fragment. onItemViewSelectedEvent records the item and row, finds the item's index in the row's
 * adapter, ends the home loader once on the first non-null selection and emits a selection
 * callback. onVerticalGridKeyEvent uses that stored index to request the full-screen menu. Work
 * runs in a private scope that is cancelled in onCleared.
 */
package com.ixdezo.tv.base.fragment.rows

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.e_2
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.playback.ui.live.actions.ViewActionEvent
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.VodPromotionPreview
import android.view.KeyEvent
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import content.ContentProvider
import hj0.z_2
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager
import rj0.c_2
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import kotlinx.coroutines.launch

open class RowsFragmentViewModel(
    private val homeLoaderManager: HomeLoaderManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentProvider: ContentProvider?,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentProvider, menuNavigationController) {

    /**
     * Makes the loader finish and the FragmentLoaded event happen at most once for each view
     * model.
     */
    private var hasStartedLoading: Boolean = false

    val viewActionEvents = MutableLiveData<ViewActionEvent>()

    /**
     * Stays -1 until a selection arrives; indexOf also gives -1 for a null item or one absent from
     * the adapter, so the menu check never matches.
     */
    private var selectedPosition: Int = -1

    private var selectedRow: Any? = null

    private var selectedItem: Any? = null

    private val scope = z_2.c(e_2.P(z_2.d(), c_2.x))

    override fun onCleared() {
        z_2.g(scope, null)
        super.onCleared()
    }

    fun onItemViewSelectedEvent(selectedItem: Any?, selectedRow: Any?) {
        scope.launch {
            // Only the first non-null selection reaches this branch; later selections skip it.
            if (selectedItem != null && !hasStartedLoading) {
                hasStartedLoading = true
                viewModelScope.launch {
                    homeLoaderManager.setState(LoaderState.FinishLoading)
                    viewActionEvents.setValue(ViewActionEvent.FragmentLoaded)
                }
            }
            this@RowsFragmentViewModel.selectedRow = selectedRow
            this@RowsFragmentViewModel.selectedItem = selectedItem

            if (selectedItem is VodPromotionPreview && selectedRow is ListRow) {
                (selectedRow.adapter as ArrayObjectAdapter).indexOf(selectedItem)
            }
            // selectedRow must be a ListRow backed by an ArrayObjectAdapter, or the cast fails; an
            // item third in its row gives 2.
            selectedPosition = ((selectedRow as ListRow).adapter as ArrayObjectAdapter).indexOf(selectedItem)
            if (selectedItem != null) {
                // Null selections update the stored state but emit no callback.
                viewModelScope.launch {
                    viewActionEvents.setValue(ViewActionEvent.ItemViewSelectedCallback(selectedItem, selectedRow))
                }
            }
        }
    }

    fun onVerticalGridKeyEvent(keyEvent: KeyEvent?) {
        scope.launch {
            // Fires only on the key-down of DPAD left while the first item of the row is selected,
            // so with selectedPosition 2 no event is sent; postValue hands the event to the main
            // thread whatever thread runs this block.
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyEvent.action == KeyEvent.ACTION_DOWN && selectedPosition == 0) {
                viewActionEvents.postValue(ViewActionEvent.ShowFullScreenMenu)
            } else if (keyEvent?.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                keyEvent.action
            }
        }
    }
}
