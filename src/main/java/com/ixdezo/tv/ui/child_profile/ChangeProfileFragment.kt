/*
 * Shows a leanback rows screen for switching user profiles, creating a profile or logging out.
 * When the view is created it subscribes to the view model's profile list, row list, failure
 * events and password requests. Profiles become menu items and rows in the view model, and those
 * rows come back as a list that is diffed into the shared rows adapter. Each click stores the
 * selected row and column, which are saved in the state bundle and restored when the screen is
 * recreated. Dialog results and screen actions are passed through onAction to the view model.
 */
package com.ixdezo.tv.ui.child_profile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.config.userProfileTypeConfiguration.styleConfiguration.model.ChildData
import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.tv.model.ProfileItemState
import com.ixdezo.tv.model.StaticMenuId
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.auth.logout.LogoutActivity
import com.ixdezo.tv.ui.main.gallery.model.LastSelectedPositionData
import dialogresult.DialogResultListener
import diff.RowDiffCallback
import events.ToastEvent
import extensions.observe
import extensions.observeNullable
import app.playback.flags.ActiveFlag
import menu.MenuItem
import app.items.ProfileItem
import app.items.StaticItem
import app.dispatch9.ChangeProfileBaseFragment
import profiles.SelectionObserver
import listener.ResultListener
import tv.oneplusone.qr_code.models.QRCodeScreenType

/**
 * Handles dialog results, toast results and item clicks for the rows, and always reports itself as
 * active.
 */
class ChangeProfileFragment : ChangeProfileBaseFragment(), DialogResultListener, ResultListener,
    BaseOnItemViewClickedListener<Any>, ActiveFlag {

    val viewModel: ChangeProfileViewModel by viewModels()

    /**
     * Posted 300 ms after each non-empty row list arrives, and removed from the main-thread
     * handler in onDestroyView so it cannot run once the view is gone.
     */
    var pendingRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so the observer registered on the rows adapter can be unregistered later; isRegistered
     * is checked first so an observer is never unregistered twice.
     */
    private var selectionObserver: SelectionObserver? = null

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. The result callback does nothing.
     */
    private val logoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun onAction(action: String, data: Bundle) {
        // The back-button action is ignored, and any unknown action falls through to the base
        // fragment.
        when (action) {
            "BACK_BUTTON_ACTION" -> {
            }

            "result_ok" -> viewModel.onResultOk()

            "password_confirmed" -> {
                // The loader is set to Loading before the confirmation is handled, so loading is
                // shown while the switch runs.
                viewModel.homeLoaderManager.setState(LoaderState.Loading)
                viewModel.onPasswordConfirmed()
            }
            else -> super.onAction(action, data)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Restores the position only on recreation. A bundle without the parcel falls back to row
        // 0, item 0.
        if (savedInstanceState != null) {
            val lastSelectedPositionData = savedInstanceState.getParcelable<LastSelectedPositionData>(
                SELECTED_POSITION_DATA
            )
            viewModel.lastSelectedPosition = lastSelectedPositionData ?: LastSelectedPositionData(0, 0)
        }
        // The adapter is attached after the saved position is put back into the view model.
        setAdapter(viewModel.rowsAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model and all four subscriptions are bound to the view lifecycle, so they stop
        // when the view is destroyed rather than when the fragment is.
        viewLifecycleOwner
            .lifecycle
            .addObserver(viewModel)
        viewLifecycleOwner.observeNullable(viewModel.childProfiles, ::observeUserData)
        viewLifecycleOwner.observe(viewModel.failureEvent, ::handleFailure)
        viewLifecycleOwner.observe(viewModel.lifecycleRegistry, ::observeListRow)
        viewLifecycleOwner.observeNullable(viewModel.passwordRequest, ::showPasswordRequest)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        pendingRunnable?.let(handler::removeCallbacks)
        // The observer is detached from the adapter, which lives in the view model, so it does not
        // keep a destroyed view's fragment reachable.
        selectionObserver?.takeIf { it.isRegistered }?.let(viewModel.rowsAdapter::unregisterObserver)
        selectionObserver = null
        super.onDestroyView()
    }

    override fun onDialogResult(action: String, data: Bundle) {
        when (action) {
            "open_filter_result" -> {
                val filtersList = data.getParcelableArrayList<SourcePoint>("filter_list")
                // The filter results open only when both the filter list and the source point are
                // present; otherwise the result is dropped.
                filtersList?.let {
                    val sourcePoint = data.getParcelable<SourcePoint>("source_point")
                    sourcePoint?.let {
                        (navigator as HomeContentNavigation).showFilterResults(sourcePoint, filtersList, null)
                    }
                }
            }
            // The password dialog's results ("password_confirmed", its back button) go to the screen's actions.
            else -> onAction(action, data)
        }
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
        // Both casts assume every row is a ListRow backed by an ArrayObjectAdapter. If the item is
        // not found in that adapter, indexOf returns -1 and that value is stored.
        val listRow = row as ListRow
        val listRowAdapter = listRow.adapter as ArrayObjectAdapter
        val positionInRow = listRowAdapter.indexOf(item)
        viewModel.lastSelectedPosition = LastSelectedPositionData(selectedPosition, positionInRow)
        // Throws IllegalStateException for anything that is not a MenuItem, which lets the when
        // below branch on the MenuItem subtypes.
        check(item is MenuItem)
        when (item) {
            is ProfileItem -> {
                when (item.state) {
                    // A locked profile ignores the click.
                    ProfileItemState.LOCKED -> {
                    }
                    else -> {
                        // Leaving a kids profile goes through the profile settings check first
                        if (viewModel.userProfile?.userType == UserType.KIDS &&
                            item.type != UserType.KIDS
                        ) {
                            viewModel.checkProfileSettings(item, this)
                        } else {
                            viewModel.switchProfile(item, 0L)
                        }
                    }
                }
            }
            is StaticItem -> {
                // valueOf throws IllegalArgumentException if the item id does not match a
                // StaticMenuId name exactly.
                when (StaticMenuId.valueOf(item.id)) {
                    StaticMenuId.LOGOUT -> {
                        val intent = Intent(requireContext(), LogoutActivity::class.java)
                        logoutLauncher.launch(intent)
                    }
                    StaticMenuId.CREATE_PROFILE -> (navigator as HomeContentNavigation)
                        .showQrCode(QRCodeScreenType.CreateProfile)
                }
            }
        }
    }

    override fun onResume() {
        // Focus is requested on the root view so that the rows receive key input when the screen
        // returns.
        this.requireView().requestFocus()
        super.onResume()
    }

    override fun isActive(): Boolean = true

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the last clicked row and column, which onActivityCreated reads back.
        outState.putParcelable(SELECTED_POSITION_DATA, viewModel.lastSelectedPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setOnItemViewClickedListener routes every row click to onItemClicked.
        viewModel.observeLifecycle(viewLifecycleOwner.lifecycle)
        setOnItemViewClickedListener(this)
    }

    override fun onResult(data: ToastEvent) {
        // Any toast result empties the rows; new rows appear only when the row list is emitted
        // again.
        viewModel.rowsAdapter.clear()
    }

    private fun observeUserData(profiles: List<ChildData>?) {
        // A null profile list is ignored. A non-null list is turned into menu items and then rows,
        // titled with the profile change string.
        if (profiles != null) {
            val menuItems = viewModel.setUpMenuItems(profiles)
            viewModel.createRows(menuItems, getString(R.string.profile_change))
        }
    }

    /**
     * Asks the admin profile's password before the switch: the dialog switches and reports to [request]'s listener. Shown
     * once: the request is cleared, so a view made again does not show it again and the view model keeps no listener.
     */
    private fun showPasswordRequest(request: Pair<String, DialogResultListener>?) {
        if (request == null) return
        viewModel.passwordRequest.value = null
        val passwordFragment = ProfilePasswordFragment()
        passwordFragment.resultListener = request.second
        passwordFragment.arguments = Bundle().apply { putString("PROFILE_ID_KEY", request.first) }
        passwordFragment.showDialog(childFragmentManager)
    }

    private fun handleFailure(failure: Failure) {
        // A server error opens the subscription dialog, and this fragment receives its results.
        // Any other failure is shown only if zapperHelper is not null.
        when (failure) {
            is General.ServerError -> {
                (navigator as HomeContentNavigation).showSubscriptionDialog(this)
            }
            else -> {
                zapperHelper?.showError(requireContext(), failure)
            }
        }
    }

    private fun observeListRow(rowList: List<ListRow>) {
        // An empty list leaves the adapter and the observer untouched.
        if (rowList.isNotEmpty()) {
            viewModel.rowsAdapter.setItems(rowList, RowDiffCallback())
            val adapter = viewModel.rowsAdapter
            // A new SelectionObserver replaces the previous one, if that one has not yet seen a change.
            selectionObserver?.takeIf { it.isRegistered }?.let(adapter::unregisterObserver)
            // The new observer is registered after setItems, so it only sees changes made after
            // these rows are in place.
            selectionObserver = SelectionObserver(adapter, this).also(adapter::registerObserver)
            // Each non-empty row list schedules the pending runnable again, 300 ms later.
            pendingRunnable?.let { handler.postDelayed(it, 300) }
        }
    }

    companion object {
        /**
         * This is the bundle key shared by onSaveInstanceState and onActivityCreated.
         */
        private const val SELECTED_POSITION_DATA = "SELECTED_POSITION_DATA"
    }
}
