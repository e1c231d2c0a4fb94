/*
 * Builds a leanback settings screen as a single row of cards and preference items, and reacts to
 * connectivity updates from a connection view model. The observers and the row are set up on
 * resume, with guards so that later resumes do not add them twice. Network status updates decide
 * whether true or false goes into the view model's result, and a true result opens a reconnection
 * dialog. Key events from settings cards feed a tracker of consecutive D-pad up and down presses,
 * and the events are never consumed.
 */
package com.ixdezo.tv.ui.settings

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import live.cache.CallbackDispatcher
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem
import com.ixdezo.tv.ui.settings.speed_test.ConnectionViewModel
import com.ixdezo.tv.ui.settings.speed_test.NetworkStatus
import dpad.DpadKeyTracker
import app.playback.flags.ActiveFlag
import genericitems.GenericItemPresenter
import extensions.observe
import viewholder.ItemViewHolderFactory
import preferenceitems.PreferenceItemPresenter
import preferenceitems.PreferenceItemsProvider
import preferenceitems.SettingsPreferenceItem
import app.tv.reconnect.ReconnectionSuccessDialog
import app.leanback.InjectedRowsFragment
import app.leanback.SettingsItemPresenter
import genericitems.GenericItem as ViewUtils

class SettingsFragment : InjectedRowsFragment(), View.OnKeyListener, ActiveFlag {

    private val connectionViewModel: ConnectionViewModel by viewModels()
    /**
     * Keeps the last key code, its time and the repeat counts across onKey calls.
     */
    val dpadKeyTracker by lazy { DpadKeyTracker() }
    /**
     * Both providers must be assigned before the first onResume, or building the row throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceItemsProvider: PreferenceItemsProvider
    lateinit var platformMenuProvider: ItemViewHolderFactory
    /**
     * The outer adapter holds ListRows only, and each row uses its own presenter selector for its
     * items.
     */
    private val rowsAdapter by lazy { ArrayObjectAdapter(ClassPresenterSelector().addClassPresenter(ListRow::class.java, ListRowPresenter())) }

    /**
     * This presenter routes key events from settings cards to onKey below.
     */
    private val settingsItemPresenter by lazy { SettingsItemPresenter().apply { keyListener = this@SettingsFragment } }
    private val genericItemPresenter by lazy { GenericItemPresenter() }
    private val preferenceItemPresenter by lazy { PreferenceItemPresenter(this) }
    private var observersAdded = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A click on a card opens its screen (the settings click listener); leanback takes it
        // only before the views exist.
        onItemViewClickedListener = CallbackDispatcher(this, 0)
    }

    override fun onResume() {
        super.onResume()
        initObservers()
    }

    private fun initObservers() {
        // Observers stay registered across pause and resume, so they are added only once.
        if (!observersAdded) {
            observersAdded = true
            observe(
                connectionViewModel.connectionManager.getNetworkStatus().offlineLiveData,
                ::connectionChange
            )
            observe(connectionViewModel.statusLiveData, ::networkStatusChange)
            observe(connectionViewModel.resultLiveData, ::openSuccessfulReconnectionDialog)
        }

        // The row is built only while the adapter is empty, so later resumes reuse it. The adapter
        // and the selection listener are still reassigned on each resume.
        if (rowsAdapter.size() == 0) {
            val rowPresenterSelector = ClassPresenterSelector().apply {
                addClassPresenter(SettingsItem::class.java, settingsItemPresenter)
                addClassPresenter(SettingsPreferenceItem::class.java, preferenceItemPresenter)
                addClassPresenter(ViewUtils::class.java, genericItemPresenter)
            }

            ArrayObjectAdapter(rowPresenterSelector).apply {
                // The adapter is still empty, so the platform menu items start at position 0.
                addAll(size(), platformMenuProvider.menuItems)

                val playTrailersItem = preferenceItemsProvider.playTrailers.createItem()
                val items = mutableListOf(
                    preferenceItemsProvider.startScreen.createItem(),
                    preferenceItemsProvider.screenAppearance.createItem()
                ).apply {
                    add(playTrailersItem)
                }
                // Inserting at 0 puts the three preference items ahead of the menu items. The row
                // reads: start screen, screen appearance, play trailers, the menu items, then the
                // five fixed entries below.
                addAll(0, items.toList())

                add(SettingsItem.Language)
                add(SettingsItem.SpeedTest)
                add(SettingsItem.Tos)
                add(SettingsItem.About)
                add(SettingsItem.Version)

                // getString needs the fragment to be attached, which holds during onResume.
                rowsAdapter.add(ListRow(HeaderItem(getString(R.string.settings_group_general)), this))
            }
        }
        adapter = rowsAdapter

        setOnItemViewSelectedListener { _, item, _, _ ->
            if (item is SettingsItem) {
                platformMenuProvider.getWithPayload(item)
            } else if (item is ViewUtils) {
                item.desc
            }
        }
    }

    private fun connectionChange(isOffline: Boolean?) {
        // Only an offline signal of true sets testFinished; null and false leave it as it is.
        if (isOffline != null && isOffline) {
            connectionViewModel.testFinished = isOffline
        }
    }

    private fun networkStatusChange(status: NetworkStatus) {
        // Inactive statuses are ignored. Each check below reads the view model's current status
        // rather than the parameter.
        if (status.active) {
            connectionViewModel.apply {
                when {
                    // An offline signal followed by an active status clears the flag and posts
                    // true, which opens the success dialog.
                    testFinished &&
                            statusLiveData.value.let { current ->
                                current != null && current.active
                            } -> {
                        testFinished = false
                        resultLiveData.value = true
                    }

                    // Runs only when a name is already recorded and the active network's name
                    // differs from it. It records the new name and posts false, so no dialog is
                    // shown.
                    statusLiveData.value.let { current -> current != null && current.active }
                            && (lastNetworkName != statusLiveData.value?.name)
                            && lastNetworkName != null -> {
                        lastNetworkName = statusLiveData.value?.name
                        resultLiveData.value = false
                    }
                }
            }
        }
    }

    private fun openSuccessfulReconnectionDialog(isSuccessful: Boolean) {
        if (isSuccessful) {
            ReconnectionSuccessDialog().show(childFragmentManager)
        }
    }

    override fun onPause() {
        // Clearing the flag on pause means an offline signal seen before the pause no longer
        // counts toward the dialog.
        connectionViewModel.testFinished = false
        super.onPause()
    }

    override fun isActive(): Boolean = true

    // Counts repeated D-pad up/down presses that follow each other within a second.
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        with(dpadKeyTracker) {
            // Only key-down events are tracked; key-ups leave the tracker unchanged.
            if (event.action == KeyEvent.ACTION_DOWN) {
                val now = System.currentTimeMillis()

                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // The cap keeps the count at 0 or 1. Presses of up at 0, 400 and 800 ms
                        // give 0, 1 and 1, and a further press at 2000 ms gives 0 again.
                        upCount = when {
                            lastKeyCode == KeyEvent.KEYCODE_DPAD_UP && now - lastKeyTime < 1000 ->
                                (upCount + 1).coerceAtMost(1)

                            else -> 0
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        downCount = when {
                            lastKeyCode == KeyEvent.KEYCODE_DPAD_DOWN && now - lastKeyTime < 1000 ->
                                (downCount + 1).coerceAtMost(1)

                            else -> 0
                        }
                    }
                }

                // The time and code are recorded for every key-down, including other keys, so any
                // other key between two ups breaks the streak.
                lastKeyTime = now
                lastKeyCode = keyCode
            }
        }

        // Returning false lets the normal focus handling still move between cards.
        return false
    }
}
