/*
 * Shows a TV settings screen with a single row of profile actions, picked by whether the user is
 * logged in, whether the current profile is the admin, and whether it signed in by OTP. onCreate
 * builds the row, sets the click listener and starts loading the profile. onViewCreated observes
 * the login state, the user list and failures. The login observer stores the logged-in flag in
 * viewModel.cachedFlag, and the user-list observer reads that flag, so user updates change nothing
 * until a login state has arrived. For a logged-in user, an account-number label is added to the
 * bottom of the root frame the first time, then found again by its tag and updated.
 */
package com.ixdezo.tv.ui.profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.lifecycleScope
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem.Age21Verification
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem.ChangePassword
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem.ChangeProfile
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem.Login
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem.Logout
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem.PromoCodes
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem.RestorePassword
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem.Subscription
import app.leanback.SettingsItemPresenter
import com.brimetec.data.network.wildfire.MultiCallbackAdapter
import extensions.observe
import extensions.observeNullable
import fragments.ProfileSettingsFragmentBase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.UserSession as UserProfileSource
import tips.CloseTipsDataHolder as ScrollState
import app.tvplatform.ViewUtils
import fragments.SwitchProfileStatus

class ProfileSettingsFragment : ProfileSettingsFragmentBase() {

    @Inject
    lateinit var contentNavigation: HomeContentNavigation

    @Inject
    lateinit var closeTipsDataHolder: ScrollState

    @Inject
    lateinit var homeMenuListener: MenuNavigationController

    @Inject
    lateinit var analyticsListener: AnalyticsNavigationEventListener

    /**
     * Holds cachedFlag, the logged-in state shared by observeAuth, observeUsers and
     * setUpScreenItems.
     */
    internal val viewModel: ProfileSettingsViewModel by viewModels()

    /** The home's navigator, as the items' click handler uses it. */
    val homeNavigator: HomeContentNavigation
        get() = navigator as HomeContentNavigation
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
    internal val itemsPresenter = lazy { SettingsItemPresenter() }
    /**
     * The one adapter behind the row's items: each setItems call replaces the row's contents
     * rather than adding a new row.
     */
    private val itemsAdapter = lazy { ArrayObjectAdapter(itemsPresenter.value) }

    /**
     * This is also the callback handed to showSubscriptionDialog in handleFailure, so a
     * "result_ok" from that dialog retries the failed load.
     */
    override fun onAction(action: String, data: Bundle) {
        when (action) {
            "result_ok" -> {
                viewModel.retry()
            }

            else -> super.onAction(action, data)
        }
    }

    /**
     * Builds the item list on the IO dispatcher, then fills the adapter and the account label back
     * on the lifecycle scope's main thread; the job is cancelled when the view is destroyed.
     */
    private fun setUpScreenItems(users: List<User>) {
        viewLifecycleOwner.lifecycleScope.launch {
            val screenItems: List<SettingsItem> = withContext(Dispatchers.IO) {
                (viewModel.profileRepository as UserProfileSource).user?.run {
                    // If no user is flagged admin, the list is empty and the row shows no items.
                    val adminItem = users.firstOrNull { user -> user.isAdmin == true } ?: return@withContext emptyList()
                    // The current profile is the admin.
                    if (adminItem.id == id) {
                        mutableListOf<SettingsItem>().apply {
                            add(ChangeProfile)
                            add(Subscription)
                            if (!isOtpAuth) add(ChangePassword)
                            add(PromoCodes)
                            add(Logout)
                            // Inserts before Logout: [ChangeProfile, Subscription, ChangePassword,
                            // PromoCodes, Logout] has lastIndex 4, giving Age21Verification at
                            // index 4 and Logout at 5; without ChangePassword it lands at 3.
                            add(lastIndex, Age21Verification)
                        }
                    } else {
                        mutableListOf<SettingsItem>().apply {
                            add(ChangeProfile)
                            if (isOtpAuth) {
                                add(Logout)
                            } else {
                                add(RestorePassword)
                                add(Logout)
                            }
                            // Kids profiles get no age verification; e.g. non-OTP gives
                            // [ChangeProfile, RestorePassword, Age21Verification, Logout] for
                            // others.
                            if (userType != UserType.KIDS) {
                                add(lastIndex, Age21Verification)
                            }
                        }
                    }
                } ?: listOf()
            }

            // The admin is read from the repository's current user state, not from the users
            // argument.
            val adminUser: User? = withContext(Dispatchers.IO) {
                ((viewModel.profileRepository as UserProfileSource).userState.value as List<User>?)
                    ?.firstOrNull { it.isAdmin == true }
            }
            itemsAdapter.value.setItems(screenItems, null)
            val user = (viewModel.profileRepository as UserProfileSource).user
            // A flag that is still null counts as logged out.
            val wasUserLoggedIn = viewModel.cachedFlag ?: false
            // Despite the name, this is the admin's e-mail, or an empty string when there is no
            // admin.
            val adminPhone = runCatching { adminUser?.email ?: "" }.getOrDefault("")
            // a blank account id falls back to the admin's e-mail, then to the user's own
            val accountNumber = runCatching {
                user?.let {
                    // A null externalAccountId ends the chain with null, so the outer elvis gives
                    // an empty string; only a present but blank id falls back.
                    user.externalAccountId?.let { id ->
                        id.takeIf { accountId ->
                            accountId.isNotBlank()
                        } ?: adminUser?.email ?: user.email
                    }
                } ?: ""
            }.getOrDefault("")
            if (wasUserLoggedIn) {
                // show account number
                val view = requireView().findViewWithTag<TextView>("ACCOUNT_NUMBER_TAG")
                // There is no label yet, so one is created; later calls find it by tag, so only
                // one label is ever added.
                if (view == null) {
                    // display admin phone for otp authorized admins
                    if (user?.isOtpAuth == true) {
                        showAccountNumber(adminPhone)
                    } else {
                        showAccountNumber(accountNumber)
                    }
                } else {
                    // (show and) override the account phone number to display either admin's phone for otp authorized admins and account id otherwise
                    view.visibility = View.VISIBLE
                    if (user?.isOtpAuth == true) {
                        view.text = view.context.getString(R.string.account_number, adminPhone)
                    } else {
                        view.text = view.context.getString(R.string.account_number, accountNumber)
                    }
                }
            } else {
                // Logged out: the label, if any, is hidden, not removed, so it can be shown again.
                requireView().findViewWithTag<TextView>("ACCOUNT_NUMBER_TAG")?.visibility = View.GONE
            }
        }

    }

    /** Runs [callback] once the screen's view has been laid out. */
    private fun setupCallback(callback: () -> Unit) {
        // The posted callback runs on the main thread after the current message, which includes
        // the pending layout pass.
        requireView().post(callback)
    }

    private fun showAccountNumber(accountNumber: String) {
        // The root is the FrameLayout from onCreateView, so the bottom gravity and the margins
        // (112dp left, 48dp elsewhere) apply there.
        val container = requireView() as? ViewGroup
        container?.let {
            TextView(requireContext()).apply {
                tag = "ACCOUNT_NUMBER_TAG"
                layoutParams = FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                    setMargins(
                        ViewUtils.dpToPx(112),
                        ViewUtils.dpToPx(48),
                        ViewUtils.dpToPx(48),
                        ViewUtils.dpToPx(48)
                    )
                }
                text = context.getString(R.string.account_number, accountNumber)
                container.addView(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps exactly one header row if onCreate runs again on this instance.
        if (rowsAdapter.size() == 0) {
            rowsAdapter.add(ListRow(HeaderItem(getString(R.string.settings_group_profile)), itemsAdapter.value))
        }
        adapter = rowsAdapter
        // The items' click: each item opens its screen (MultiCallbackAdapter.g).
        onItemViewClickedListener = MultiCallbackAdapter(this, 28)
        // Resets the tips flag and hides the side menu each time the screen is created.
        closeTipsDataHolder.shouldClose = false
        (navigator as HomeContentNavigation).sideMenuShown = false
        // Starts the profile load whose results reach the observers set in onViewCreated.
        ProfileLoader.load(viewModel)
    }

    /** The rows' grid inside a frame, which the account number's label is pinned to the bottom of. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { addView(super.onCreateView(inflater, this, savedInstanceState)) }

    override fun onResume() {
        // Focus is requested before super.onResume so that D-pad input goes to this screen's rows.
        requireView().requestFocus()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The login state is observed before the user list; observeUsers depends on the flag that
        // observeAuth sets.
        viewLifecycleOwner.observe(viewModel.stateLiveData, ::observeAuth)
        viewLifecycleOwner.observeNullable(
            (viewModel.profileRepository as UserProfileSource).userState as androidx.lifecycle.LiveData<List<User>>,
            ::observeUsers
        )
        viewLifecycleOwner.observe(viewModel.failureEvent, ::handleFailure)

        // The onboarding is shown after layout, since it is given this fragment and the view must
        // be measured first.
        setupCallback {
            (navigator as HomeContentNavigation).showProfileSettingsOnboarding(
                fragment = this,
                isMasterProfile = viewModel.isMasterProfile
            )
        }
    }

    /**
     * Logged out shows a fixed three-item list, whatever the user list holds.
     */
    private fun observeAuth(state: SwitchProfileStatus) {
        val loggedIn = state.isLoggedIn
        viewModel.cachedFlag = loggedIn
        if (!loggedIn) {
            itemsAdapter.value.setItems(
                listOf(
                    Login,
                    PromoCodes,
                    RestorePassword
                ),
                null
            )
            requireView().findViewWithTag<TextView>("ACCOUNT_NUMBER_TAG")?.visibility = View.GONE
        } else {
            // Reads the current user state directly, which also covers users that arrived before
            // login and were skipped by observeUsers.
            val users = (viewModel.profileRepository as UserProfileSource).userState.value
            users?.let {
                setUpScreenItems(users as List<User>)
            }
        }
    }

    /**
     * Rebuilds the items only when the stored flag is exactly true; a null list or a false or
     * missing flag does nothing.
     */
    private fun observeUsers(users: List<User>?) {
        if (viewModel.cachedFlag == true) {
            users?.let {
                setUpScreenItems(users)
            }
        }
    }

    /**
     * A server error opens the subscription dialog; any other failure goes to zapperHelper, and
     * nothing is shown if it is null.
     */
    private fun handleFailure(failure: Failure) {
        when (failure) {
            is General.ServerError ->
                (navigator as HomeContentNavigation).showSubscriptionDialog(::onAction)

            else -> zapperHelper?.showError(requireContext(), failure)
        }
    }

}
