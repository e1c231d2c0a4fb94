/*
 * Base leanback rows fragment that answers string actions sent to onAction and keeps contentArea
 * across recreation. It copies contentArea into gridLastZappedAreaIdHelper on each resume and
 * reacts to events from RowsFragmentViewModel in observeViewEvents. navigator and
 * gridLastZappedAreaIdHelper are lateinit, so they must be assigned before onCreate and onResume
 * run. navigator must be a HomeContentNavigation, because most uses cast it.
 */
package com.selletix.presentation.tv.core.fragment

import on.QrCodeCallback as ActionListener
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.RowPresenter
import app.errors.ErrorToastPresenter
import navigation.clearHomeContent
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsFragment
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import dialog.BaseDialogFragment
import extensions.observe
import styles.BrowseTitleStyleable
import app.row.ContentAreaHolder

abstract class AbstractRowsFragment : RowsSupportFragment(), ActionListener {
    val fragmentViewModel: RowsFragmentViewModel by viewModels()
    lateinit var navigator: HomeRouterContract
    lateinit var gridLastZappedAreaIdHelper: ContentAreaHolder
    private val mainHandler = Handler(Looper.getMainLooper())

    var contentArea: ContentArea? = null

    @JvmField var zapperHelper: ErrorToastPresenter? = null

    /**
     * Unknown actions are ignored. The three menu and dialog actions all mark the side menu as
     * hidden, while "result_cancel" leaves that flag alone and triggers a back press through the
     * activity dispatcher.
     */
    override fun onAction(action: String, data: Bundle) {
        when (action) {
            "SIDE_MENU_DIALOG_CLOSED" -> (navigator as HomeContentNavigation).sideMenuShown = false
            "OPEN_MENU_DIALOG" -> {
                (navigator as HomeContentNavigation).sideMenuShown = false
                clearHomeContent(navigator)
            }
            "OPEN_EXIT_DIALOG" -> {
                // The placeholder dialog appears only for a non-null area whose landingPage is
                // LANDING; otherwise the side menu is just marked hidden.
                gridLastZappedAreaIdHelper.contentArea?.let {
                    if (it.landingPage == LandingPageStatus.LANDING) {
                        (navigator as HomeContentNavigation).showPlaceholderDialog()
                    }
                }
                (navigator as HomeContentNavigation).sideMenuShown = false
            }
            "result_cancel" -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    open fun getBrowseTitleHeight(): Int {
        // Reads the first attribute of BrowseTitleStyleable.attributes from the theme, falling
        // back to R.dimen.browse_title_height in pixels when the theme leaves it unset.
        val styledAttributes = requireContext().obtainStyledAttributes(BrowseTitleStyleable.attributes)
        val browseTitleHeight = styledAttributes.getDimension(
            0, requireContext().resources.getDimensionPixelSize(R.dimen.browse_title_height).toFloat()
        ).toInt()
        styledAttributes.recycle()
        return browseTitleHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (navigator as HomeContentNavigation).sideMenuShown = false

        savedInstanceState?.let {
            // A contentArea assigned before onCreate wins over the saved one.
            if (contentArea == null) {
                // API 34 and later use the typed getter; older versions cast the untyped result,
                // so a value of another type restores as null.
                contentArea =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) it.getParcelable(
                        "contentArea",
                        ContentArea::class.java
                    ) else it.getParcelable<Parcelable>(
                        "contentArea"
                    ) as? ContentArea
            }
        }
    }


    override fun onResume() {
        // Runs before super.onResume, so the holder names this fragment's area when onAction reads
        // it back for OPEN_EXIT_DIALOG.
        gridLastZappedAreaIdHelper.contentArea = contentArea
        (navigator as HomeContentNavigation).sideMenuShown = false
        super.onResume()
    }


    /** Keeps the content area across recreation */
    override fun onSaveInstanceState(outState: Bundle) {
        // Same key that onCreate reads; a null contentArea is saved and restored as null.
        outState.putParcelable("contentArea", contentArea)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onItemViewSelectedListener = RowsFragmentEventListener(this)

        // Also puts the listener on row view holders already attached to the grid, reaching each
        // one through its presenter.
        verticalGridView?.let { verticalGridView ->
            for (i in 0 until verticalGridView.childCount) {
                val rowViewHolder = verticalGridView.getChildViewHolder(verticalGridView.getChildAt(i)) as ItemBridgeAdapter.ViewHolder?
                val rowView2VH = rowViewHolder?.let { (it.presenter as RowPresenter).getRowViewHolder(it.viewHolder) }
                rowView2VH!!.onItemViewSelectedListener = (onItemViewSelectedListener)
            }
        }

        verticalGridView.setOnUnhandledKeyListener(RowsFragmentEventListener(this))

        observe(viewLifecycleOwner, fragmentViewModel.viewActionEvents, ::observeViewEvents)

        // Top padding equals the title height, so with a 48 px title the first row starts 48 px
        // down, below the title.
        val browseTitleHeight = getBrowseTitleHeight()
        verticalGridView.setPadding(0, browseTitleHeight, 0, 0)
    }

    private fun observeViewEvents(event: ViewActionEvent) {
        when (event) {
            is ViewActionEvent.FragmentLoaded -> {

            }
            is ViewActionEvent.ShowFullScreenMenu -> {
                // Clears home content only when this fragment sits inside a BaseDialogFragment and
                // is not a SubscriptionDetailsFragment.
                if (this !is SubscriptionDetailsFragment && parentFragment is BaseDialogFragment) {
                    clearHomeContent(navigator)
                }
            }
            is ViewActionEvent.ItemViewSelectedCallback -> {
                val index = verticalGridView.selectedPosition
                val selectedItem = event.item
                val selectedRow = event.row
            }
        }
    }

}
