/*
 * Shows the side menu as a full-screen dialog and turns its menu data and user actions into a
 * dialog result. onViewCreated attaches a preview adapter to the recycler and collects two
 * view-model flows for as long as the view lifecycle lasts. Menu items fill a fixed header of
 * profile and icon slots (TOP) and the recycler list (BOTTOM), and action events decide how the
 * dialog closes. Views hand clicks to viewModel.onMenuEvent rather than navigating themselves.
 * Each closing path stores a result key, clears sideMenuShown on the router and dismisses, and
 * onDismiss supplies OPEN_EXIT_DIALOG when no result was stored.
 */
package com.ixdezo.tv.ui.main.browser.menu.side_menu

import app.home.background.ContentMarker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import animationsetting.AnimationDisabled as NoAnimation
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager.MenuCommunicationEvent
import com.ixdezo.tv.databinding.DialogSideMenuBinding
import com.ixdezo.tv.model.menu.MenuEvent
import com.ixdezo.tv.model.menu.SideMenuActionEvent
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.util.extension.observeWithLifecycle
import delegates.ViewBindingDelegate as ViewBindingProperty
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog as BaseDialogFragment
import dialog.SideMenuFocusSearchListener
import dialog.SideMenuKeyListener
import dialog.setFocusSearchListener
import menu.preview.MenuPreviewAdapter
import menu.preview.MenuPreviewAdapter as MenuPreviewBinder
import kotlin.LazyThreadSafetyMode
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import tv.oneplusone.ui.menu.ui.model.MenuPositionKey
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent
import app.tvplatform.setVisible
import app.widget.preview.WidgetPreviewBinder
import app.dispatch.DispatchRunnable

class SideMenuDialog : SideMenuHiltDialog(), SideMenuContract, WidgetPreviewBinder, ContentMarker {
    companion object {}

    /**
     * Must be set before any close path runs, and must be a HomeContentNavigation, because every
     * close path casts it to that type and any other implementation makes the cast throw
     * ClassCastException.
     */
    lateinit var homeRouterContract: HomeRouterContract

    @JvmField
    var menuAdapter: MenuPreviewBinder? = null
    internal var binding: DialogSideMenuBinding by ViewBindingProperty(4)
    /**
     * Scoped to this fragment by viewModels() and reached through the viewModel getter below.
     */
    private val viewModelLazy: SideMenuViewModel by viewModels()
    /**
     * This one adapter instance is attached to menuRecycler and receives the BOTTOM items in
     * observeMenuItems; it is given this dialog, which implements WidgetPreviewBinder.
     */
    internal val menuAdapterLazy = lazy { MenuPreviewAdapter(this) }
    /**
     * NONE skips locking; the first access happens in onViewCreated, on the main thread.
     */
    private val focusSearchListenerLazy = lazy(LazyThreadSafetyMode.NONE) { SideMenuFocusSearchListener(this) }
    /**
     * Built once per dialog instance and returned unchanged by getAnalyticDialog.
     */
    private val analyticModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = SideMenuDialog::class.simpleName
    )

    internal val viewModel: SideMenuViewModel get() = viewModelLazy

    /**
     * Back is always consumed. The exit-dialog result is stored before dismiss, so onDismiss does
     * not need its fallback, and the router is told the menu is no longer shown.
     */
    override fun handleBackPressed(): Boolean {
        setPendingResult("OPEN_EXIT_DIALOG", Bundle())
        (homeRouterContract as HomeContentNavigation).sideMenuShown = false
        dismiss()
        return true
    }

    /**
     * attachToRoot is false, so the returned root is not yet added to container.
     */
    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View {
        binding = DialogSideMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * With the no-animation setting the dialog appears without a transition; any other setting
     * uses the slide-from-left style.
     */
    override fun getAnimationStyle(): Int {
        return if (animationSettingPreferences.currentSetting is NoAnimation) R.style.NoDialogAnimation else R.style.DialogAnimationFromLeft
    }

    /**
     * The adapter and focus-search listener are set before collection starts, so the first emitted
     * menu list already has an adapter to receive it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.menuRecycler.adapter = menuAdapterLazy.value

        binding.menuRecycler.setFocusSearchListener(focusSearchListenerLazy.value)
        viewModel.menuDataHolder.readOnlyFlow.observeWithLifecycle(viewLifecycleOwner, ::observeMenuItems)
        viewModel.actionEvents.observeWithLifecycle(viewLifecycleOwner, ::observeMenuActionEvents)
    }

    /**
     * A null list changes nothing. TOP items drive the header views directly, and focus goes to
     * the slot whose TOP index equals lastTopPosition. BOTTOM MenuPreview items go to the adapter.
     * With a profile entry first in the TOP list, lastTopPosition 0 focuses the profile and 2
     * focuses the second icon slot.
     */
    private fun observeMenuItems(list: List<MenuItemPreview>?) {
        list?.filter { it.position == MenuPositionKey.TOP }?.let { items ->
            binding.apply {
                val currentUserPosition = viewModel.menuLastPositionHolder.lastTopPosition
                val selectedView = menuSelectedItemViewUser
                val profileLayout = sideMenuProfileLayout
                val bottomText = sideMenuProfileBottomText
                val topText = sideMenuProfileTopText
                // Only the two profile types are handled in this loop. Both write into the same
                // profile layout, so if several profile items are present, the last one's texts
                // and listener remain.
                items.forEachIndexed { i, item ->
                    val isFocus = i == currentUserPosition
                    when (item) {
                        is MenuItemPreview.AnonymousProfilePreview -> {
                            sideMenuAnonymousAvatar.setImageResource(R.drawable.ic_side_menu_anonymous_profile)
                            topText.setText(R.string.auth_signIn)
                            bottomText.setText(R.string.or_signup)
                            // Profile clicks reach the view model only through this key listener;
                            // no click listener is set on profileLayout.
                            val itemClickListener = {
                                viewModel.onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(item))
                            }
                            profileLayout.setOnKeyListener(SideMenuKeyListener(R.id.sideMenuProfileLayout, itemClickListener))
                            // The selected marker is shown, and focus requested, only for the
                            // focused index; otherwise the marker is hidden.
                            selectedView.visibility = if (isFocus) {
                                profileLayout.requestFocus()
                                View.VISIBLE
                            } else View.GONE
                        }

                        is MenuItemPreview.UserProfilePreview -> {
                            // A blank image string falls back to the default avatar drawable;
                            // otherwise Glide loads it into the avatar view.
                            val userImage = item.userImage
                            sideMenuUserAvatar.apply {
                                if (userImage.isBlank()) {
                                    setImageResource(R.drawable.ic_default_user_avater)
                                } else {
                                    Glide.with(context).load(userImage).into(this)
                                }
                            }
                            topText.text = item.userName
                            bottomText.setText(R.string.profile_change)
                            val itemClickListener = {
                                viewModel.onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(item))
                            }
                            profileLayout.setOnKeyListener(SideMenuKeyListener(R.id.sideMenuProfileLayout, itemClickListener))
                            selectedView.visibility = if (isFocus) {
                                profileLayout.requestFocus()
                                View.VISIBLE
                            } else View.GONE
                        }
                        else -> {}
                    }
                }
                // Icon items are indexed among icon items only. Indices 0 to 2 map to the first
                // three slots, and index 3 and any later one all bind into the fourth slot, which
                // is made visible.
                items.filterIsInstance<MenuItemPreview.ContentAreaWithIconPreview>().forEachIndexed { i, item ->
                    val contentWithIconBinding = when (i) {
                        0 -> sideMenuItemWithIconFirst
                        1 -> sideMenuItemWithIconSecond
                        2 -> sideMenuItemWithIconThird
                        else -> sideMenuItemWithIconFour.apply {
                            root.setVisible(true)
                        }
                    }
                    // Icon items come after the profile entry in the focus order
                    val isFocus = currentUserPosition == i + 1
                    contentWithIconBinding.backgroundImage.setImageResource(item.icon)
                    contentWithIconBinding.headerText.setText(item.headerName)
                    // Icon slots get both a click listener and a key listener, and each sends the
                    // same LoadMenuArea event.
                    contentWithIconBinding.root.run {
                        setOnClickListener {
                            viewModel.onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(item))
                        }
                        val itemClickListener = {
                            viewModel.onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(item))
                        }
                        // id is the slot root's view id, since this block runs with root as
                        // receiver.
                        setOnKeyListener(SideMenuKeyListener(id, itemClickListener))
                        contentWithIconBinding.selectedView.visibility = if (isFocus) {
                            requestFocus()
                            View.VISIBLE
                        } else View.GONE
                    }
                }
            }
        }
        // Only MenuPreview items positioned BOTTOM reach the adapter. After the list diff is
        // committed, the recycler is invalidated and a DispatchRunnable runs.
        list?.filter { it.position == MenuPositionKey.BOTTOM }
            ?.filterIsInstance<MenuItemPreview.MenuPreview>()
            ?.let { items ->
                menuAdapterLazy.value.submitList(items) { binding.menuRecycler.invalidate(); DispatchRunnable(this, 13).run() }
            }
    }

    /**
     * Every closing event stores its result key, marks the side menu hidden on the router and
     * dismisses; EmptyMenuEvent does nothing.
     */
    private fun observeMenuActionEvents(event: SideMenuActionEvent) {
        when (val eventState = event.menuEvent) {
            is MenuEvent.ClickEvents.LoadMenuArea -> {
                // The item is opened through the navigation controller before the dialog closes.
                // The same empty bundle is stored as the pending result and also passed straight
                // to resultListener, if one is set.
                viewModel.menuNavigationController.openMenuItem(OpenMenuItemEvent.OpenSideMenuItem(eventState.menuItem, false))
                val bundle = bundleOf()
                setPendingResult("SIDE_MENU_CLICK_CA", bundle)
                resultListener?.onDialogResult("SIDE_MENU_CLICK_CA", bundle)
                (homeRouterContract as HomeContentNavigation).sideMenuShown = false
                dismiss()
            }

            // Close and back both ask the side-menu manager for detail focus and differ only in
            // the result key they store.
            MenuEvent.CloseEvent -> {
                viewModel.menuNavigationController.sideMenuManager.setMenuCommunicationEvent(MenuCommunicationEvent.NeedDetailFocusEvent)
                setPendingResult("SIDE_MENU_DIALOG_CLOSED", bundleOf())
                (homeRouterContract as HomeContentNavigation).sideMenuShown = false
                dismiss()
            }

            MenuEvent.BackEvent -> {
                viewModel.menuNavigationController.sideMenuManager.setMenuCommunicationEvent(MenuCommunicationEvent.NeedDetailFocusEvent)
                setPendingResult("OPEN_EXIT_DIALOG", bundleOf())
                (homeRouterContract as HomeContentNavigation).sideMenuShown = false
                dismiss()
            }

            MenuEvent.EmptyMenuEvent -> Unit
        }
    }

    /**
     * Any dismissal that reaches here with no stored result is reported as OPEN_EXIT_DIALOG. The
     * fallback is set before super.onDismiss runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (pendingResult == null) {
            pendingResult = Pair("OPEN_EXIT_DIALOG", bundleOf())
        }
        super.onDismiss(dialog)
    }

    /**
     * Items that are not MenuItemPreview, and TransparentPreview items, are ignored; any other
     * menu preview is sent to the view model as a LoadMenuArea event.
     */
    override fun bindPreview(item: WidgetPreview, view: w3_2?) {
        if (item !is MenuItemPreview) return
        when (item) {
            !is MenuItemPreview.MenuPreview.TransparentPreview ->
                viewModel.onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(item))
            else -> {}
        }
    }

    override fun getAnalyticDialog() = analyticModel

}
