package app.tv.dispatch

// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import android.os.Bundle
 import androidx.compose.foundation.text.Handle
 import androidx.compose.foundation.text.selection.SelectionHandleAnchor
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.dispatch8.LambdaDispatch
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import checkout.PaymentCheckUseCase
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.lordeLio.dto.content.TVContentGroupResponseV1
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.feature.shared.payment.core.usecase.GetPaymentMethodsUseCase
 import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoDialog
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.SuggestionPromoDialog
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadNewChannelResponse
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadTopChannelRequest
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel
 import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl
 import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.billing.OrderStatus
 import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
 import com.ixdezo.android.domain.model.content.ContentGroupRepositoryResponse
 import com.ixdezo.android.domain.model.play.PlayableInfo
 import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragment
 import com.ixdezo.tv.ui.filters.result.FilterDialogResultFragment
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.ui.hilt.SearchResultConsumer
 import galvezo.AdBlockState
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import zk.ConsumableEvent as EventWrapper
 import app.streaming.core.TaggedHolder
 import io.reactivex.rxjava3.core.Single
 import java.util.Optional
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import ui.tv.peltavio.FirstRequestResult
 import ui.tv.peltavio.PeltaVioState
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.group.GroupItem
 import operators.MappingSource
 import app.payment3.OrderFailureFragment
 import paging.PagingState
 import paymentmethods.PaymentMethod
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import paymentstatus.PaymentContext
 import paymentstatus.PaymentResultSuccess
 import paymentstatus.PaymentStatusResult
 import app.tv.preview.PreviewDates
 import profiles.UserProfileSource
*/
// Piece: Imports of the unconstructed callbacks (kinds 0, 3-5, 8-10, 12, 14-17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.text.selection.SelectionHandleInfo
 import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
 import androidx.compose.foundation.text.selection.OffsetProvider
 import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
 import subscription.cart.ContentStateStore
 import app.tvplatform.ViewUtils
*/
// Piece: Callback (kind 0), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val pu = captured as ProgramUiModel
                val info = value as PlayableInfo
                return Single.just(Pair(info, pu))
            }
*/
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
