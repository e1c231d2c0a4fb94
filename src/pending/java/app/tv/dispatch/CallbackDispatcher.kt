@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tv.dispatch

import app.adapters.ContentGroupAdapter
import app.adapters.GridRowWidgetAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import android.os.Build
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import android.os.Bundle
 import androidx.compose.foundation.text.Handle
 import androidx.compose.foundation.text.selection.SelectionHandleAnchor
*/
import presentation.rows.EpisodeListBinder
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.dispatch8.LambdaDispatch
*/
import app.channel3.ChannelRowUpdate
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import checkout.PaymentCheckUseCase
*/
import app.ui.keys2.ClickListener
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.lordeLio.dto.content.TVContentGroupResponseV1
*/
import com.kyivstar.tv.nonmarket.R
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.feature.shared.payment.core.usecase.GetPaymentMethodsUseCase
 import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
*/
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoDialog
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.SuggestionPromoDialog
*/
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulFragment
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsSingleContentGroupRequestDataHolder
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadNewChannelResponse
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadTopChannelRequest
*/
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ResponseAdapterItem
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioViewModel
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel
*/
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersViewModel
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel
 import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl
 import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
*/
import com.ixdezo.android.domain.exception.Failure
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.billing.OrderStatus
 import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
 import com.ixdezo.android.domain.model.content.ContentGroupRepositoryResponse
 import com.ixdezo.android.domain.model.play.PlayableInfo
 import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragment
 import com.ixdezo.tv.ui.filters.result.FilterDialogResultFragment
*/
import com.ixdezo.tv.ui.main.gallery.OnlineTvFragment
import com.ixdezo.tv.ui.search.history.HistoryFragment
import com.ixdezo.tv.ui.settings.speed_test.ConnectionViewModel
import com.ixdezo.tv.ui.settings.speed_test.NetworkStatus
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestResult
import com.ixdezo.tv.util.connection.Connection
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.ui.hilt.SearchResultConsumer
 import galvezo.AdBlockState
*/
import di.PeltaVioFiltersViewModelFactory
import di.PeltaVioViewModelFactory
import auth.AuthInMemoryStorage
import app.image2.UserRoleChecker
import androidx.compose.foundation.text.TextFieldScrollerPosition
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import zk.ConsumableEvent as EventWrapper
 import app.streaming.core.TaggedHolder
 import io.reactivex.rxjava3.core.Single
 import java.util.Optional
*/
import logging.AppLog
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import ui.tv.peltavio.FirstRequestResult
 import ui.tv.peltavio.PeltaVioState
*/
import app.connection.NetworkStateCallback as AvailableNetwork
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.group.GroupItem
 import operators.MappingSource
 import app.payment3.OrderFailureFragment
 import paging.PagingState
 import paymentmethods.PaymentMethod
*/
import payments.PaymentAction
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import paymentstatus.PaymentContext
 import paymentstatus.PaymentResultSuccess
 import paymentstatus.PaymentStatusResult
 import app.tv.preview.PreviewDates
 import profiles.UserProfileSource
*/
import rows.GridWidgetContract
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.text.selection.SelectionHandleInfo
 import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
 import androidx.compose.foundation.text.selection.OffsetProvider
 import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
 import subscription.cart.ContentStateStore
 import app.tvplatform.ViewUtils
*/

class CallbackDispatcher(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val value = arg
        when (kind) {
// Piece: Callback (kind 0), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val pu = captured as ProgramUiModel
                val info = value as PlayableInfo
                return Single.just(Pair(info, pu))
            }
*/
            1 -> {
                val a = captured as EpisodeListBinder
                val holder = (a.gridRowContract as GridWidgetContract)
                // Nothing happens when the row holder or its click listener is null.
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
                when (action) {
                    // Retry reports the payment result as true, the same as the non-matching Close
                    // path below.
                    PaymentAction.Retry -> {
                        val x = psf.viewModel
                        x.sendPaymentResult(true)
                        return Unit
                    }
                    PaymentAction.Close -> {
                        val x = psf.requireSuccessPaymentData().product?.productId
                        // Called only for its checks; the returned provider is not used.
                        psf.requirePromoOrderIdProvider()
                        // Only this one product id opens the full-description web page instead of
                        // reporting the result; the description may be null when the product has
                        // none.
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
// Piece: Callbacks (kinds 3, 4, 5), constructed by no line of the tree; waits in src/pending/java.
/*
            3 -> {
                val frag = captured as OrderFailureFragment
                val action = value as PaymentAction
                // Only Close sends an analytics event; Dismiss and Retry do nothing here.
                when (action) {
                    is PaymentAction.Close -> {
                        val x = frag.controller
                        x?.sendEvent("payment_failure_action_close", Bundle())
                        return Unit
                    }
                    PaymentAction.Dismiss -> return Unit
                    PaymentAction.Retry -> return Unit
                }
                return Unit
            }
            4 -> {
                val p = captured as ContentStateStore
                val x = p.cacheListener
                (x as ClearCacheWithReasonListenerImpl).emitEvent(InvalidateReason.AVAILABLE_PRODUCTS_API)
                return Unit
            }
            5 -> {
                val p = captured as PagingState
                val r = value as TVContentGroupResponseV1
                val offset = r.pageableListAssets?.pageableResponse?.offset ?: 0
                // 12 items per page: full pages plus one partly loaded page, if any
                val remainder = offset.mod(12)
                // Rounds up: offset 25 gives 2 full pages plus remainder 1, so 3 pages; offset 24
                // gives exactly 2 pages and remainder 0; a missing offset gives 0 pages.
                val pages = offset / 12 + Integer.signum(remainder)
                p.firstPage = pages
                p.lastPage = pages
                p.currentPage = pages
                p.offsetInPage = 0
                // The zero written just before is overwritten here; the offset inside the page is
                // always the remainder of offset mod 12.
                p.offsetInPage = remainder
                // Reports how many assets arrived together with the page number just computed,
                // after first, last and current page all point at that same page.
                p.onPageLoaded(r.assetList.size, pages)
                return Unit
            }
*/
            6 -> {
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
                // Built from app component dependencies, with the fragment's own state holder so
                // the match center screens share one state.
                val vm = PeltaVioViewModel(a, b, c, d, e, holder)
                return vm
            }
            7 -> {
                val p = captured as ConnectionViewModel
                value as Connection.State?
                val x = p.statusLiveData
                val d = value
                val y = p.testRunning.get()
                // While a speed test is running, connection changes are only logged and the status
                // is left as it is.
                if (!y) {
                    val monitor = p.connectionManager
                    val res = p.resourcesProvider
                    // A null state is ignored without touching the status.
                    if (d != null) {
                        when (d) {
                            Connection.State.AVAILABLE -> {
                                val y = monitor.findAvailableCallback()
                                if (y != null) {
                                    val avId = (y as AvailableNetwork).id
                                    var z = ""
                                    val name: String
                                    // Id 3 is treated as a wired network and gets the LAN label;
                                    // any other id is given the Wi-Fi label with an SSID looked up
                                    // below.
                                    if (avId == 3) {
                                        name = res.getString(R.string.lan_name)
                                    } else {
                                        val wifiManager = monitor.wifiManager
                                        // Below API 29 the SSID is found by matching the current
                                        // connection's networkId against the configured networks;
                                        // from API 29 on no lookup happens and the label is
                                        // formatted with an empty name.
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
                                    // The first name seen is kept; later network changes update
                                    // the live status but never replace a name already stored.
                                    if (p.lastNetworkName == null) {
                                        p.lastNetworkName = name
                                    }
                                    // Id 1 maps to Wi-Fi, 3 to Ethernet and every other id to
                                    // unknown, so the label and the type can disagree for ids
                                    // other than 1 and 3.
                                    x.setValue(NetworkStatus(name, true, when (avId) {
                                        1 -> SpeedTestResult.NetworkType.WIFI
                                        3 -> SpeedTestResult.NetworkType.ETHERNET
                                        else -> SpeedTestResult.NetworkType.UNKNOWN
                                    }))
                                    return Unit
                                }
                                // AVAILABLE with no available-network callback leaves the status
                                // unchanged and only logs a warning.
                                AppLog.logWarning("Unexpected state, " + Connection.State.AVAILABLE)
                                return Unit
                            }
                            else -> {
                                // Every state other than AVAILABLE is shown as not connected with
                                // the generic Wi-Fi label.
                                val wifi = res.getString(R.string.wifi)
                                x.setValue(NetworkStatus(wifi, false, SpeedTestResult.NetworkType.UNKNOWN))
                                return Unit
                            }
                        }
                    }
                    return Unit
                } else {
                    AppLog.logInfo("New connection skipped (" + d + "), because device is connecting now")
                    return Unit
                }
            }
// Piece: Callbacks (kinds 8, 9, 10), constructed by no line of the tree; waits in src/pending/java.
/*
            8 -> {
                val p = captured as InfoDialog
                val ch = value as Boolean?
                val overlay = p.binding
                val b = p.layout
                val container = b.infoDialogContainer
                // Null counts as false, so the container and overlay are shown unless the flag is
                // exactly true.
                if (ch == true) {
                    ViewUtils.hide(container)
                    overlay.hide()
                } else {
                    ViewUtils.show(container)
                    overlay.show()
                }
                return Unit
            }
            9 -> {
                val d = captured as SuggestionPromoDialog
                val h = value as EventWrapper<*>
                val event = h.content
                // Only a successful order result closes the dialog; all other events are ignored.
                when (event) {
                    is SubscriptionEvent.OrderResult.Success -> {
                        d.dismiss()
                        return Unit
                    }
                    else -> {
                        return Unit
                    }
                }
            }
            10 -> {
                val state = captured as OffsetProvider
                val panel = value as SemanticsReceiver
                val key = SelectionHandleInfoKey
                val off = state.provide()
                val mid = SelectionHandleAnchor.Middle
                // Publishes a cursor handle at the current offset, anchored in the middle, under
                // the selection handle key.
                val v = SelectionHandleInfo(Handle.Cursor, off, mid, true)
                panel[key] = v
                return Unit
            }
*/
            11 -> {
                val state = captured as TextFieldScrollerPosition
                var dx = value as Float
                // The step is clamped so the resulting offset stays within 0..maxScroll; the
                // clamped step, not the requested one, is returned so the caller sees how much was
                // actually consumed.
                val target = state.offset + dx
                val max = state.maximum
                if (target > max) {
                    // Past the end: only the distance left up to maxScroll is applied.
                    dx = max - state.offset
                } else {
                    // Before the start: the step is cut so the offset lands exactly on 0.
                    if (target < 0f) dx = -state.offset
                }
                val newOffset = state.offset + dx
                state.offset = newOffset
                return dx
            }
// Piece: Callback (kind 12), constructed by no line of the tree; waits in src/pending/java.
/*
            12 -> {
                val p = captured as LoadTopChannelRequest
                val local = value as LoadTopChannelRequest
                val newAssets = local.contentGroupList
                // A null list still produces a top-channel response; only a non-null empty list
                // yields Nothing.
                if (newAssets == null || !newAssets.isEmpty()) {
                    val x = local.adapterList
                    var z = p.fistContentGroup
                    // Falls back to the uuid of the first content group, and to an empty id when
                    // that list is null or empty.
                    if (z == null) {
                        z = p.contentGroupList?.firstOrNull()?.uuid ?: ""
                    }
                    return LoadNewChannelResponse.TopChannelResponse(z, x, newAssets)
                }
                return LoadNewChannelResponse.Nothing
            }
*/
            13 -> {
                val p = captured as EPGChannelsSingleContentGroupRequestDataHolder
                @Suppress("UNCHECKED_CAST")
                value as List<Nothing>
                return ResponseAdapterItem.SingleContentGroupAdapterItem(
                    p.selectedContentGroupId, p.contentGroupList, p.loadingMarker, value, p.adapterItems)
            }
// Piece: Callbacks (kinds 14-17), constructed by no line of the tree; waits in src/pending/java.
/*
            14 -> {
                val p = captured as PeltaVioEventsViewModel
                val firstResult = value as FirstRequestResult
                // The final true is passed every time this first-request result is applied.
                p.updateItems(firstResult.items as List<Nothing>, firstResult.firstItemToFocus, firstResult.shouldShow, firstResult.isTableView, true)
                val g = p.eventsSource
                var newState = g.state
                // When there is no current state, null is passed on unchanged; otherwise the
                // content group id is kept and only the filters are replaced.
                if (newState != null) {
                    newState = PeltaVioState(newState.currentCGId, firstResult.filters)
                }
                g.setState(newState)
                return Unit
            }
            15 -> {
                val source = captured as UserProfileSource
                @Suppress("UNCHECKED_CAST")
                value as List<Nothing>
                source.updates.emit(value)
                return Unit
            }
            16 -> {
                val p = captured as QrCodeLoginFragment
                val act = p.requireActivity()
                act.onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            17 -> {
                val p = captured as GetPaymentMethodsUseCase
                @Suppress("UNCHECKED_CAST")
                val methods = value as List<PaymentMethod>
                val out = ArrayList<PaymentMethod>()
                // Keeps only methods whose product type is supported, in the input order; an empty
                // input gives an empty list.
                methods.forEach { m ->
                    if (p.supportedProductTypes.contains(m.productType)) out.add(m)
                }
                return out
            }
*/
            18 -> {
                val p = captured as PeltaVioFiltersFragment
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
                // Rows whose adapter is missing or not a ContentGroupAdapter are skipped without
                // change.
                val x = (p.gridAdapter as GridRowWidgetAdapter).rowWidget.adapters.get(row.contentGroupId)
                if (x is ContentGroupAdapter) {
                    val old = x.differ.currentList
                    // Only the last new asset decides which branch runs.
                    val newAsset = newAssets.lastOrNull()
                    val newCheck = newAsset is ChannelBasePreview.ChannelLoadingPreview
                    // a trailing loading item replaces the old ones; otherwise old loading items stop loading
                    val newItems = if (newCheck) {
                        val a = newAsset as ChannelBasePreview.ChannelLoadingPreview
                        val filtered = old.filterNot { k ->
                            k is ChannelBasePreview.ChannelLoadingPreview
                        }
                        // All old loading placeholders are dropped and the single new one goes at
                        // the end; the rest of newAssets is not added in this branch.
                        filtered + a
                    } else {
                        val mapped = old.map { k ->
                            when (k) {
                                is ChannelBasePreview.ChannelLoadingPreview -> {
                                    val e = k as ChannelBasePreview.ChannelLoadingPreview
                                    val a = e.id
                                    val b = e.previewType
                                    // Each old placeholder is rebuilt with the same id and preview
                                    // type and its third argument set to false.
                                    ChannelBasePreview.ChannelLoadingPreview(a, b, false)
                                }
                                else -> k
                            }
                        }
                        // New assets are appended after the existing items in their original
                        // order.
                        mapped + newAssets
                    }
                    x.submitList(newItems as List<WidgetPreview>)
                }
                return Unit
            }
// Piece: Callbacks (kinds 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
            20 -> {
                val ch = captured as Optional<*>
                value as PreviewDates
                return Pair(value, ch)
            }
            21 -> {
                val p = captured as GroupItem
                // The id's hash code is widened to Long, so different ids can map to the same
                // value on a collision.
                val h = p.externalItemId.hashCode().toLong()
                return java.lang.Long.valueOf(h)
            }
            22 -> {
                val ctx = captured as PaymentContext
                value as StatusPaymentOrder
                return PaymentStatusResult(ctx, value)
            }
            23 -> {
                val p = captured as PaymentCheckUseCase
                val ctx = value as PaymentContext
                // Only a successful payment context asks the gateway for the order status; each
                // emitted status is paired with this context through kind 22.
                if (ctx is PaymentResultSuccess) {
                    val g = p.gateway
                    val y = ctx.orderId
                    val single = g.requestOrderStatus(y)
                    val o = CallbackDispatcher(ctx, 22)
                    return single.map { o(it) }
                }
                // Any other context gets an ERROR status with no extra data, wrapped in a Single
                // so both branches return the same shape.
                val y2 = OrderStatus.ERROR
                val z2 = StatusPaymentOrder(y2, null)
                return Single.just(PaymentStatusResult(ctx, z2))
            }
            24 -> {
                val s = captured as SubscriptionEvent.OrderResult.Success
                return Single.just(s)
            }
            25 -> {
                val vm = captured as PromoOrderViewModel
                val x = vm._loading
                // retry until the flag is switched to true atomically
                while (true) {
                    val cur = x.value
                    if (x.compareAndSet(cur, true)) break
                }
                return Unit
            }
            26 -> {
                val m = captured as LinkedHashMap<*, *>
                return m
            }
            27 -> {
                val p = captured as TaggedHolder
                val r = value as ContentGroupRepositoryResponse
                val t1 = ((p.secondary as AdBlockState).createSingle(r.listContentGroup))
                // The response and holder go to a LambdaDispatch with kind 5, which is chained
                // after the single built from the content group list.
                val z = LambdaDispatch(5, r, p)
                val y2 = SearchResultConsumer(16, z)
                val t2 = MappingSource(t1, y2, 2)
                return t2
            }
            28 -> {
                val p = captured as FilterDialogResultFragment
                val act = p.requireActivity()
                act.onBackPressedDispatcher.onBackPressed()
                return Unit
            }
*/
            else -> {
                val p = captured as HistoryFragment
                val err = value as Failure
                val ctx = p.requireContext()
                p.errorToastPresenter.showError(ctx, err)
                return Unit
            }
        }
    }
}
