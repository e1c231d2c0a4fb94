/*
 * Base Leanback rows screen that restores its content area across saved state, pushes the grid
 * below a themed title height and reacts to dialog actions and view-model events. Key and
 * selection input goes to RowsKeyListener, the view model publishes ViewActionEvent values through
 * LiveData, and observeViewEvents turns them into selection callbacks or opening the menu. The
 * navigator is shared by every path and is cast to HomeContentNavigation each time, so it must be
 * assigned before onCreate runs.
 */
package com.ixdezo.tv.base.fragment.rows

import action.ActionHandler
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.RowsSupportFragment
import area.ContentAreaUtils
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.playback.ui.live.actions.ViewActionEvent
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.main.MainActivity
import grid.GridLastZappedAreaIdHelper
import javax.inject.Inject
import menu.MenuNavigation
import presenter.RowsPresenter
import styleable.TitleStyleable

abstract class AbstractRowsFragment : RowsSupportFragment(), ActionHandler {

    private val viewModelDelegate: RowsFragmentViewModel by viewModels()

    /**
     * Saved under "contentArea" in onSaveInstanceState, restored in onCreate and copied into
     * gridLastZappedAreaIdHelper on each pause.
     */
    var contentArea: ContentArea? = null

    lateinit var rowsPresenter: RowsPresenter

    /**
     * Must be a HomeContentNavigation and set before onCreate, or the casts below throw
     * UninitializedPropertyAccessException or ClassCastException.
     */
    lateinit var navigator: HomeRouterContract

    @Inject
    internal lateinit var gridLastZappedAreaIdHelper: GridLastZappedAreaIdHelper

    private val mainHandler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * Reads the first attribute of TitleStyleable.attrs from the theme and falls back to
     * R.dimen.browse_title_height in pixels when the theme leaves it unset; recycle returns the
     * TypedArray once the value is read.
     */
    open val titleHeight: Int
        get() {
            val styledAttributes = requireContext().obtainStyledAttributes(TitleStyleable.attrs)
            val titleHeight = styledAttributes.getDimension(
                0,
                requireContext().resources.getDimensionPixelSize(
                    R.dimen.browse_title_height
                ).toFloat()
            ).toInt()
            styledAttributes.recycle()
            return titleHeight
        }

    override fun handleFragmentAction(action: String, data: Bundle) {
        when (action) {
            "OPEN_EXIT_DIALOG" -> {
                // The area recorded by onPause decides whether the navigation stack is reset; with
                // no recorded area only the pending flag is cleared.
                gridLastZappedAreaIdHelper.lastZappedArea?.let {
                    if (ContentAreaUtils.requiresNavigationReset(it)) {
                        (navigator as HomeContentNavigation).resetNavigation()
                    }
                }
                (navigator as HomeContentNavigation).isNavigationPending = false
                return
            }

            "SIDE_MENU_DIALOG_CLOSED" -> {
                (navigator as HomeContentNavigation).isNavigationPending = false
                return
            }

            "OPEN_MENU_DIALOG" -> {
                (navigator as HomeContentNavigation).isNavigationPending = false
                MenuNavigation.openMenu(navigator)
                return
            }

            else -> {
                // Of the remaining actions only "result_cancel" has an effect; any other string is
                // ignored.
                if (action == "result_cancel") {
                    x0().c().c()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (navigator as HomeContentNavigation).isNavigationPending = false
        // A contentArea assigned before recreation wins over the saved one; API 34 and later use
        // the typed getParcelable, and older releases use a safe cast that yields null for any
        // other type.
        if (savedInstanceState != null && contentArea == null) {
            val key = "contentArea"
            contentArea =
                if (Build.VERSION.SDK_INT >= 34) {
                    savedInstanceState.getParcelable(key, ContentArea::class.java)
                } else {
                    savedInstanceState.getParcelable<Parcelable?>(key) as? ContentArea
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the scroll listeners registered on the grid together with its view.
        verticalGridView?.clearOnScrollListeners()
    }

    override fun a1() {
        a0_3 = true
    }

    override fun onPause() {
        // Stored before super.onPause so a later "OPEN_EXIT_DIALOG" action can check the area that
        // was last shown.
        gridLastZappedAreaIdHelper.lastZappedArea = contentArea
        (navigator as HomeContentNavigation).isNavigationPending = false
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("contentArea", contentArea)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onItemViewSelectedListener = RowsKeyListener(this)
        verticalGridView.setOnUnhandledKeyListener(RowsKeyListener(this))
        // Observing on viewLifecycleOwner stops event delivery when the view is destroyed, even
        // while the fragment itself lives on.
        extensions.observe(viewLifecycleOwner, viewModelDelegate.viewActionEvents, ::observeViewEvents)
        val titleHeight = this.titleHeight
        // Top padding equal to the title height keeps the first row from drawing under the title.
        verticalGridView.setPadding(0, titleHeight, 0, 0)
    }

    private fun observeViewEvents(event: ViewActionEvent) {
        when (event) {
            is ViewActionEvent.FragmentLoaded -> Unit
            is ViewActionEvent.ItemViewSelectedCallback -> {
                // Passes the grid's current selected position together with the item and row
                // carried by the event.
                onItemViewSelected(verticalGridView.selectedPosition, event.item, event.row)
            }

            is ViewActionEvent.ShowFullScreenMenu -> {
                if (x0() is MainActivity) {
                    MenuNavigation.openMenu(navigator)
                }
            }
        }
    }

    private fun onItemViewSelected(position: Int, item: Any, row: Any) {
    }
}
