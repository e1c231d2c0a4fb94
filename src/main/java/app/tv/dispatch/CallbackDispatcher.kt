/*
 * Routes one-argument callbacks by an integer kind: each instance holds a captured object and a
 * kind, and invoke casts both the captured object and the argument to the types that kind expects,
 * then runs that kind's branch. The branches cover a row click, payment result actions, building
 * the PeltaVio and PeltaVio filters view models, mapping connection state to a network status,
 * clamping a text field scroll, wrapping channel assets into an adapter item, merging channel row
 * updates, and showing an error toast. Any kind not listed falls to the last branch, which expects
 * a HistoryFragment. If the captured object or the argument does not match the types its kind
 * expects, the cast throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tv.dispatch

import app.adapters.ContentGroupAdapter
import app.adapters.GridRowWidgetAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import android.os.Build
import presentation.rows.EpisodeListBinder
import app.channel3.ChannelRowUpdate
import app.ui.keys2.ClickListener
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulFragment
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsSingleContentGroupRequestDataHolder
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ResponseAdapterItem
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioViewModel
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersViewModel
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.tv.ui.main.gallery.OnlineTvFragment
import com.ixdezo.tv.ui.search.history.HistoryFragment
import com.ixdezo.tv.ui.settings.speed_test.ConnectionViewModel
import com.ixdezo.tv.ui.settings.speed_test.NetworkStatus
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestResult
import com.ixdezo.tv.util.connection.Connection
import di.PeltaVioFiltersViewModelFactory
import di.PeltaVioViewModelFactory
import auth.AuthInMemoryStorage
import app.image2.UserRoleChecker
import androidx.compose.foundation.text.TextFieldScrollerPosition
import timber.log.Timber
import app.connection.NetworkStateCallback as AvailableNetwork
import payments.PaymentAction
import rows.GridWidgetContract

/**
 * Implements Function1 so an instance can go wherever a one-argument lambda is expected.
 * Side-effect kinds return Unit, and the other kinds return the object they build: a view model,
 * an adapter item or the clamped scroll delta.
 */
class CallbackDispatcher(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val value = arg
        when (kind) {
            1 -> {
                // The row contract and its listener may each be null, and the click is delivered
                // only when both exist.
                val a = captured as EpisodeListBinder
                val holder = (a.gridRowContract as GridWidgetContract?)
                if (holder != null) {
                    val listener = holder.rowListener
                    if (listener != null) {
                        (listener as ClickListener).onClick()
                    }
                }
                return Unit
            }
            2 -> {
                val psf = captured as PaymentSuccessfulFragment
                val action = value as PaymentAction
                // Retry and most Close actions report the payment result with true to the view
                // model, while Dismiss does nothing.
                when (action) {
                    PaymentAction.Retry -> {
                        val x = psf.viewModel
                        x.sendPaymentResult(true)
                        return Unit
                    }
                    PaymentAction.Close -> {
                        val x = psf.requireSuccessPaymentData().product?.productId
                        psf.requirePromoOrderIdProvider()
                        // Only for this one product id does Close open the web screen with the
                        // product's full description instead of reporting the payment result. A
                        // null product gives a null id and takes the else branch.
                        if (x == "5d83916cae54539f12d901ed") {
                            val b = psf.requireContext()
                            val c = WebActivityType.LIVE_FULL_DESCRIPTION
                            val w = psf.requireSuccessPaymentData().product?.fullDesc
                            psf.analyticsTracker.launch(b, psf, c, "full description", w)
                            return Unit
                        } else {
                            val x = psf.viewModel
                            x.sendPaymentResult(true)
                        }
                        return Unit
                    }
                    PaymentAction.Dismiss -> return Unit
                }
                return Unit
            }
            6 -> {
                // Built the same way as kind 18, except that the controller comes from this
                // fragment itself rather than from its parent fragment.
                val frag = captured as PeltaVioFragment
                val i = value as PeltaVioViewModelFactory
                val holder = frag.peltaVioController
                val f = i.resource
                val appComponent = f.appComponent
                val a = appComponent.userTypeProviderProvider.get() as UserRoleChecker
                val b = appComponent.authStorageProvider.get() as AuthInMemoryStorage
                val c = appComponent.placeholder.get()
                val d = appComponent.createContentAreaFlowFactory()
                val e = appComponent.menuNavigationController.get()
                val vm = PeltaVioViewModel(a, b, c, d, e, holder)
                return vm
            }
            7 -> {
                val p = captured as ConnectionViewModel
                value as Connection.State?
                val x = p.statusLiveData
                val d = value
                val y = p.testRunning.get()
                // While a speed test is running, every state change is only logged and the status
                // LiveData is left unchanged.
                if (!y) {
                    val monitor = p.connectionManager
                    val res = p.resourcesProvider
                    // A null state produces no status update at all.
                    if (d != null) {
                        when (d) {
                            Connection.State.AVAILABLE -> {
                                // AVAILABLE needs a registered available-network callback, and
                                // without one only a warning is logged.
                                val y = monitor.findAvailableCallback()
                                if (y != null) {
                                    val avId = (y as AvailableNetwork).id
                                    var z = ""
                                    val name: String
                                    // Id 3 is named with the LAN string. Any other id is named as
                                    // a Wi-Fi access point built from z.
                                    if (avId == 3) {
                                        name = res.getString(R.string.lan_name)
                                    } else {
                                        val wifiManager = monitor.wifiManager
                                        // Below API 29 the SSID is found by matching the current
                                        // network id against the configured networks. From API 29
                                        // on, no lookup happens and z keeps its initial value.
                                        if (Build.VERSION.SDK_INT < 29) {
                                            val wifiConfigs = wifiManager.configuredNetworks
                                            val wifiInfo = wifiManager.connectionInfo
                                            run {
                                                var i = 0
                                                while (i < wifiConfigs.size) {
                                                    if (wifiConfigs[i].networkId == wifiInfo.networkId) {
                                                        z = wifiConfigs[i].SSID
                                                        break
                                                    }
                                                    i++
                                                }
                                            }
                                        }
                                        name = res.getFormattedString(arrayOf<Any>(z), R.string.wifi_name_ap)
                                    }
                                    // Only the first network name seen is stored, and later names
                                    // never overwrite it.
                                    if (p.lastNetworkName == null) {
                                        p.lastNetworkName = name
                                    }
                                    x.setValue(NetworkStatus(name, true, when (avId) {
                                        1 -> SpeedTestResult.NetworkType.WIFI
                                        3 -> SpeedTestResult.NetworkType.ETHERNET
                                        else -> SpeedTestResult.NetworkType.UNKNOWN
                                    }))
                                    return Unit
                                }
                                Timber.w("Unexpected state, " + Connection.State.AVAILABLE)
                                return Unit
                            }
                            else -> {
                                // Every state other than AVAILABLE reports the plain Wi-Fi label
                                // as disconnected, with the network type unknown.
                                val wifi = res.getString(R.string.wifi)
                                x.setValue(NetworkStatus(wifi, false, SpeedTestResult.NetworkType.UNKNOWN))
                                return Unit
                            }
                        }
                    }
                    return Unit
                } else {
                    Timber.i("New connection skipped (" + d + "), because device is connecting now")
                    return Unit
                }
            }
            11 -> {
                val state = captured as TextFieldScrollerPosition
                var dx = value as Float
                // Clamps the scroll so the offset stays within 0 to maximum and returns the delta
                // actually applied. With offset 10 and maximum 50, dx 45 gives target 55, so dx
                // becomes 40 and the offset becomes 50. With the same offset, dx -15 gives target
                // -5, so dx becomes -10 and the offset becomes 0.
                val target = state.offset + dx
                val max = state.maximum
                if (target > max) {
                    dx = max - state.offset
                } else {
                    if (target < 0f) dx = -state.offset
                }
                val newOffset = state.offset + dx
                state.offset = newOffset
                return dx
            }
            13 -> {
                val p = captured as EPGChannelsSingleContentGroupRequestDataHolder
                @Suppress("UNCHECKED_CAST")
                value as List<Nothing>
                // The argument list becomes the item's assets, and the remaining constructor
                // arguments come from the captured holder.
                return ResponseAdapterItem.SingleContentGroupAdapterItem(
                    p.selectedContentGroupId, p.contentGroupList, p.loadingMarker, value, p.adapterItems)
            }
            18 -> {
                val p = captured as PeltaVioFiltersFragment
                // Expects the factory type for the filters screen and builds the view model from
                // the same app component providers as kind 6.
                val i = value as PeltaVioFiltersViewModelFactory
                // The parent fragment must be a PeltaVioFragment; the filters view model shares
                // its state holder with that parent.
                val holder = (p.requireParentFragment() as PeltaVioFragment).peltaVioController
                val f = i.resource
                val appComponent = f.appComponent
                val a = appComponent.userTypeProviderProvider.get() as UserRoleChecker
                val b = appComponent.authStorageProvider.get() as AuthInMemoryStorage
                val c = appComponent.placeholder.get()
                val d = appComponent.createContentAreaFlowFactory()
                val e = appComponent.menuNavigationController.get()
                val vm = PeltaVioFiltersViewModel(a, b, c, d, e, holder)
                return vm
            }
            19 -> {
                val p = captured as OnlineTvFragment
                val row = value as ChannelRowUpdate
                val newAssets = row.newAssets
                // The adapter is looked up by content group id. If the entry is missing or is not
                // a ContentGroupAdapter, the row is left unchanged.
                val x = (p.gridAdapter as GridRowWidgetAdapter).rowWidget.adapters.get(row.contentGroupId)
                if (x is ContentGroupAdapter) {
                    val old = x.differ.currentList
                    val newAsset = newAssets.lastOrNull()
                    val newCheck = newAsset is ChannelBasePreview.ChannelLoadingPreview
                    // a trailing loading item replaces the old ones; otherwise old loading items stop loading
                    val newItems = if (newCheck) {
                        val a = newAsset as ChannelBasePreview.ChannelLoadingPreview
                        // For example, old [A, L1] with new [B, L2], where L2 is the last item,
                        // gives [A, L2]. Only the trailing loading item is appended in this
                        // branch.
                        val filtered = old.filterNot { k ->
                            k is ChannelBasePreview.ChannelLoadingPreview
                        }
                        filtered + a
                    } else {
                        // For example, old [A, L1] with new [B] gives [A, L1 copied with loading
                        // false, B]. An empty newAssets also takes this branch, because lastOrNull
                        // returns null.
                        val mapped = old.map { k ->
                            when (k) {
                                is ChannelBasePreview.ChannelLoadingPreview -> {
                                    val e = k as ChannelBasePreview.ChannelLoadingPreview
                                    val a = e.id
                                    val b = e.previewType
                                    ChannelBasePreview.ChannelLoadingPreview(a, b, false)
                                }
                                else -> k
                            }
                        }
                        mapped + newAssets
                    }
                    x.submitList(newItems as List<WidgetPreview>)
                }
                return Unit
            }
            else -> {
                val p = captured as HistoryFragment
                val err = value as Failure
                // requireContext throws if the fragment is not attached, so the toast is only
                // shown while the fragment has a context.
                val ctx = p.requireContext()
                p.errorToastPresenter.showError(ctx, err)
                return Unit
            }
        }
    }
}
