@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.dispatch4

// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import android.net.ConnectivityManager
 import androidx.compose.runtime.internal.AtomicInt
*/
import app.adapters.AreaBannerItemsAdapter
import app.adapters.CastAndCrewAdapter
import app.adapters.ContentGroupAdapter
import app.adapters.ContentGroupAdapter2
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.adapters.EpisodeAdapter
 import app.adapters.SeasonListAdapter
*/
import app.adapters.WidgetIdAdapter
import app.binding.BannerViewBinding
import app.binding.CastRowHolder
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.ContentGroupBinding
*/
import app.binding.ContentRowHolder
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.ContentRowHolder2
*/
import app.binding.ContractRowHolder
import app.binding.ContractRowHolder2
import app.binding.ContractRowHolder3
import binding.TileRowBinding as EpisodesRowBinding
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.MotionlessFrameLayoutBinding
*/
import app.binding.SeasonHolder
import app.binding.SeasonsFrameLayoutBinding
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.SeasonsRowBinding
*/
import app.dispatch.DispatchRunnable
import viewholder.ItemViewHolderFactory as CompactLayoutFactory
import app.tv.details.DispatchingLambda as PurchaseCallback
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import m0.DispatchLambda
 import app.dispatch9.PasswordViewModelAction
*/
import callbacks.ConsumerWrapper as ActionWrapper
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.peltavio.navigation.ConsumerAdapter
*/
import viewholder3.ContentGroupFactory as DefaultLayoutFactory
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.sport.adapter.EventLiveOrRecordAdapter
 import app.subscription.payment.ContentProvider
 import app.subscription.payment.ContentRequest
 import app.subscription.payment.ContentResult
 import app.live.epg2.FunctionAdapter
*/
import solretix.PreviewViewHolder as ChannelEvent
import app.tv.preview2.ChannelPreviewRenderer
import app.ui.binding4.ContractRowBinder
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.ui.binding4.EventRowViewHolderBinding
*/
import app.ui.compose3.ViewModelRunnable
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import purchase.PurchaseGateway
 import app.ui.widget.ViewVariantJ as ChannelView
*/
import ui.payment.ClickableViewHolder
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.widgets.ChannelVariantBBinder
*/
import purchase.screen.PasswordResultHandler
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CastAndCrewRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.widgets.binders.grid.SeasonsListLayoutManager
*/
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.widgets.binders.grid.player.PlayerSeasonsListLayoutManager
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import com.ixdezo.android.domain.model.content.ContentArea
 import com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel
 import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
 import com.brimetec.domain.model.ContentAreaConfig
 import java.util.concurrent.TimeUnit
 import kotlin.coroutines.resume
 import kotlin.jvm.internal.Ref
 import oneplusone.ui.tv.galrevia.recycler.models.ContentGroupEventLiveOrRecordRowPreview
*/
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

/**
 * Zero-argument callback that runs one of several bodies chosen by caseIndex, using up to three
 * captured values. Each branch casts the captured values to the types it expects, so a caseIndex
 * paired with the wrong captures fails with a ClassCastException.
 */
class DispatchingLambda(
  @JvmField val capturedFirst: Any?,
  @JvmField val capturedSecond: Any?,
  @JvmField val capturedThird: Any?,
  @JvmField val caseIndex: Int,
) : () -> Any? {
  // Piece: the composer constructor (case 1), called by no line of the tree; waits in src/pending/java.
/*
  /**
   * Always selects case 1. The contentReference parameter is accepted but not stored.
   */
  constructor(
    composer: e1.b0_2,
    changes: i1.a_2,
    anchor: h1.g_2,
    contentReference: e1.m0_2,
  ) : this(composer, changes, anchor, 1)
*/

  override fun invoke(): Any? = when (caseIndex) {
    // Piece: cases 0-1, constructed by no line of the tree; waits in src/pending/java.
/*
    0 -> {
      val node = capturedFirst as androidx.compose.foundation.gestures.a_2
      val animationState = capturedSecond as androidx.compose.foundation.gestures.n_2
      val spec = capturedThird as b0.d_2
      val requests = node.T
      // Resume and drop requests from the end of the queue while their bounds are already visible.
      while (true) {
        val vector = requests.a
        var size = vector.C
        if (size == 0) break
        // This check follows the size == 0 break above, so it never throws.
        if (size == 0) throw NoSuchElementException("MutableVector is empty.")
        size--
        val bounds = (vector.A[size] as b0.f_2).a.invoke() as b2.c_2?
        if (bounds != null && !androidx.compose.foundation.gestures.a_2.C0(node, bounds, 0L, 0L, 3)) break
        val pending = requests.a
        (pending.k(pending.C - 1) as b0.f_2).b.resume(Unit)
      }
      if (node.U) {
        val focusedBounds = node.S.invoke() as b2.c_2?
        if (focusedBounds != null && androidx.compose.foundation.gestures.a_2.C0(node, focusedBounds, 0L, 0L, 3)) {
          node.U = false
        }
      }
      // Recomputed after the queue is drained, so it reflects only the requests still pending.
      animationState.e = androidx.compose.foundation.gestures.a_2.B0(node, spec, 0L)
      Unit
    }
    1 -> {
      val composer = capturedFirst as e1.b0_2
      val changes = capturedSecond as i1.a_2
      val anchor = capturedThird as h1.g_2
      val writer = composer.M
      val savedChanges = writer.b
      // Swaps in the given changes and anchor while the body runs, then restores the previous state.
      try {
        writer.b = changes
        val savedAnchor = composer.G
        val savedOffsets = composer.o
        val savedValues = composer.v_3
        // Cleared for the duration of the body so it does not see the caller's saved values.
        composer.o = null
        composer.v_3 = null
        try {
          composer.G = anchor
          val savedFlag = writer.e
          try {
            writer.e = false
            throw NullPointerException()
          } finally {
            writer.e = savedFlag
          }
        } finally {
          composer.G = savedAnchor
          composer.o = savedOffsets
          composer.v_3 = savedValues
        }
      } finally {
        writer.b = savedChanges
      }
    }
*/
    2 -> {
      val viewHolder = capturedFirst as ClickableViewHolder
      val viewBinding = capturedSecond as BannerViewBinding
      val banner = capturedThird as TvAreaBannerPreview
      val handler = viewHolder.router
      // Without a click handler nothing happens, and the button does not enter the in-progress
      // state.
      if (handler != null) {
        viewBinding.button.setProgressButtonState(ProgressButtonState.IN_PROGRESS)
        (handler.first as AreaBannerItemsAdapter).onItemClicked(banner)
      }
      Unit
    }
    // Piece: cases 3-6, constructed by no line of the tree; waits in src/pending/java.
/*
    3 -> {
      val provider = capturedFirst as ContentProvider
      val result = capturedSecond as ContentResult
      val request = capturedThird as ContentRequest
      // Throws NullPointerException if the provider has no mapper.
      val mapper = provider.mapper!!
      val items = result.items()
      mapper.map(request.details.id, items)
    }
    4 -> {
      val holder = capturedFirst as e1.t_2
      val listScope = capturedSecond as androidx.compose.foundation.lazy.b_2
      val statePair = capturedThird as h0.d_2
      val value = holder.value as h0.h_2
      val keyIndexMap = androidx.compose.foundation.lazy.layout.g_2(
        listScope.e.f.value as IntRange,
        value,
      )
      h0.j(listScope, value, statePair, keyIndexMap)
    }
    5 -> {
      (capturedFirst as ChannelVariantBBinder).loadFallbackImage(
        capturedSecond as ChannelView,
        capturedThird as ChannelBasePreview.ChannelPreview,
      )
      Unit
    }
    6 -> {
      val anchor = capturedFirst as h1.b_2?
      val writer = capturedSecond as h1.k_2
      val provider = capturedThird as i1.k0_2
      if (anchor != null) {
        // The anchor position is turned into an offset relative to the writer's current position
        // before it is passed on.
        writer.a(writer.c(anchor) - writer.t)
      }
      val currentGroup = writer.t
      var groupIndex: Int? = null
      val linkedRows = pv.f_2.e(writer, null, currentGroup, null)
      val lastRow = linkedRows.lastOrNull() as u1.b_2?
      if (lastRow != null) {
        groupIndex = lastRow.c
      }
      var entries = provider.f(groupIndex)
      // If groupIndex is set, only the first entry is rebuilt with it. The rest are appended
      // unchanged, so an empty entries list stays empty.
      if (groupIndex != null && !entries.isEmpty()) {
        val firstEntry = entries.first() as u1.b_2
        val rest = entries.drop(1)
        entries = listOf(
          ph.a_2.v(u1.b_2(firstEntry.a, firstEntry.b, groupIndex)),
          rest,
        ).flatten()
      }
      // Linked rows come first and the provider entries follow.
      u1.a_2(linkedRows + entries, provider.h())
    }
*/
    7 -> {
      val viewHolder = capturedFirst as CastRowHolder
      val preview = capturedSecond as CastAndCrewRowPreview
      val adapter = capturedThird as CastAndCrewAdapter
      viewHolder.title.text = preview.header
      val items = preview.items
      // Rows with more than 10 items use the compact factory with 3. Rows with 10 or fewer use the
      // default factory with 2.
      adapter.positionMapper = if (items.size > 10) {
        CompactLayoutFactory(3)
      } else {
        DefaultLayoutFactory(2)
      }
      adapter.submitList(items as List<WidgetPreview>)
      Unit
    }
    8 -> {
      val viewHolder = capturedFirst as ContractRowHolder
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as WidgetIdAdapter
      viewHolder.title.text = preview.contentGroupTitle
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    9 -> {
      val viewHolder = capturedFirst as SeasonHolder
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as WidgetIdAdapter
      viewHolder.title.text = preview.contentGroupTitle
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    10 -> {
      val binder = capturedFirst as ContractRowBinder
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as WidgetIdAdapter
      binder.title.text = preview.contentGroupTitle
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    11 -> {
      val viewHolder = capturedFirst as ContentRowHolder
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as ContentGroupAdapter
      viewHolder.title.text = preview.contentGroupTitle
      // Item animations are turned off before the new items are submitted.
      viewHolder.recyclerView.itemAnimator = null
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    // Piece: cases 12-17, constructed by no line of the tree; waits in src/pending/java.
/*
    12 -> {
      val binding = capturedFirst as EventRowViewHolderBinding
      val preview = capturedSecond as ContentGroupEventLiveOrRecordRowPreview
      val adapter = capturedThird as EventLiveOrRecordAdapter
      binding.title.text = preview.header
      adapter.submitList(preview.listAssets)
      Unit
    }
    13 -> {
      val viewHolder = capturedFirst as ContentRowHolder2
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as ContentGroupAdapter
      viewHolder.title.text = preview.contentGroupTitle
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    14 -> {
      val binding = capturedFirst as MotionlessFrameLayoutBinding
      val adapter = capturedSecond as EpisodeAdapter
      val preview = capturedThird as EpisodeRowPreview?
      binding.recyclerView.itemAnimator = null
      // A null preview passes null to the adapter instead of an empty list.
      adapter.submitList(preview?.episodeList)
      Unit
    }
    15 -> {
      val binding = capturedFirst as ContentGroupBinding
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as ContentGroupAdapter
      binding.title.text = preview.contentGroupTitle
      binding.recyclerView.itemAnimator = null
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    16 -> {
      val binding = capturedFirst as SeasonsRowBinding
      val adapter = capturedSecond as SeasonListAdapter
      val preview = capturedThird as SeasonRowPreview?
      val seasons = binding.seasonList
      // The context is read but its value is not used.
      binding.root.context
      seasons.layoutManager = SeasonsListLayoutManager(0)
      seasons.scrollController = null
      seasons.itemAnimator = null
      adapter.submitList(preview?.seasonList)
      Unit
    }
    17 -> {
      val responder = capturedFirst as androidx.compose.foundation.relocation.b_2
      val bounds = androidx.compose.foundation.relocation.b_2.B0(
        responder,
        capturedSecond as androidx.compose.ui.node.l_2,
        capturedThird as () -> Any?,
      )
      if (bounds != null) {
        val node = responder.P
        // This check reports the problem through the call but does not stop execution, so the
        // offset is still applied.
        if (r3.l_2.a(node.V, 0L)) {
          e0.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
        }
        // Flipping the sign bit of both packed components negates the offset.
        bounds.i(node.E0(bounds, node.V, 0L) xor 0x8000000080000000UL.toLong())
      } else {
        null
      }
    }
*/
    18 -> {
      val binding = capturedFirst as EpisodesRowBinding
      val adapter = capturedSecond as ContentGroupAdapter2
      val preview = capturedThird as EpisodeRowPreview?
      binding.recyclerView.itemAnimator = null
      adapter.submitList(preview?.episodeList)
      Unit
    }
    19 -> {
      val view = capturedFirst as ContractRowHolder2
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as ContentGroupAdapter2
      view.recyclerView.itemAnimator = null
      view.title.text = preview.contentGroupTitle
      // Unlike the other rows, this submit passes a runnable built with the view, to run once the
      // list is applied.
      adapter.submitList(preview.items as List<WidgetPreview>, DispatchRunnable(view, 25))
      Unit
    }
    20 -> {
      val binding = capturedFirst as SeasonsFrameLayoutBinding
      val adapter = capturedSecond as ContentGroupAdapter2
      val preview = capturedThird as SeasonRowPreview?
      val seasons = binding.recyclerView
      binding.root.context
      seasons.layoutManager = PlayerSeasonsListLayoutManager(0)
      seasons.scrollController = null
      seasons.itemAnimator = null
      adapter.submitList(preview?.seasonList)
      Unit
    }
    21 -> {
      val binding = capturedFirst as ContractRowHolder3
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as ContentGroupAdapter2
      binding.recyclerView.itemAnimator = null
      binding.title.text = preview.contentGroupTitle
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    // Piece: cases 22-23, constructed by no line of the tree; waits in src/pending/java.
/*
    22 -> {
      val work = capturedFirst as o1.a_2
      val holder = capturedSecond as androidx.leanback.widget.c0
      val intRef = capturedThird as Ref.IntRef
      // The work runs before the counter is touched, so the decrement happens only after it
      // finishes.
      work.a()
      val counter = holder.E as AtomicInt
      val expectedTag = intRef.element
      var current: Int
      // Decrement only while the 4-bit tag in bits 27..30 still matches.
      do {
        current = counter.get()
      } while (!counter.compareAndSet(
          current,
          if (((current ushr 27) and 0xf) == expectedTag) current - 1 else current,
        ))
      Unit
    }
    23 -> {
      val registered = capturedFirst as Ref.BooleanRef
      val connectivityManager = capturedSecond as ConnectivityManager
      val networkCallback = capturedThird as ConnectivityManager.NetworkCallback
      // Unregisters only if registration happened, so the callback is never unregistered when it
      // was not registered.
      if (registered.element) {
        la.s_2.e()
          .debug(androidx.work.impl.constraints.b_2.a, "NetworkRequestConstraintController unregister callback")
        connectivityManager.unregisterNetworkCallback(networkCallback)
      }
      Unit
    }
*/
    24 -> {
      (capturedFirst as ChannelPreviewRenderer).loadImageUrl(
        capturedSecond as ChannelEvent,
        (capturedThird as ChannelBasePreview.ChannelPreview).logo,
      )
      Unit
    }
    // Piece: cases 25-26, constructed by no line of the tree; waits in src/pending/java.
/*
    25 -> {
      (capturedFirst as GridViewModel).loadGrid(
        capturedSecond as ContentArea,
        capturedThird as ContentAreaConfig,
        2000L,
      )
      Unit
    }
    26 -> {
      val viewModel = capturedFirst as ProfilePasswordViewModel
      val profileId = capturedSecond as String
      val password = capturedThird as String
      val check = viewModel.profileRepository.verifyPassword(profileId, password)
        .e(1500L, TimeUnit.MILLISECONDS)
      val mapper = FunctionAdapter(PasswordViewModelAction(viewModel, 1), 15)
      val scheduled = io.reactivex.internal.operators.single.c_2(check, mapper, 0)
        .subscribeOn(rj0.e_2.c)
        .observeOn(wi0.b_2.a())
      val withSuccess = ij0.c_2(scheduled, ConsumerAdapter(23, PasswordViewModelAction(viewModel, 2)), 1)
      val single = io.reactivex.internal.operators.single.b_2(2, withSuccess, ViewModelRunnable(viewModel, 15))
      val disposable = single.subscribe(
        ConsumerAdapter(24, DispatchLambda(4, viewModel, profileId)),
        ConsumerAdapter(21, PasswordViewModelAction(viewModel, 0)),
      )
      // The subscription is added to the view model's composite disposable, so it can be disposed
      // along with the view model's other subscriptions.
      viewModel.disposables.add(disposable)
      Unit
    }
*/
    else -> {
      val viewModel = capturedFirst as PurchasePasswordViewModel
      val orderId = capturedSecond as String
      val password = capturedThird as String
      val gateway = viewModel.repository!!.purchaseGateway
      // Unlike case 26, this request has no timeout.
      val request = gateway.api.requestInitAssetPurchase(orderId, password)
        .subscribeOn(rj0.e_2.c)
        .observeOn(wi0.b_2.a())
      val withSuccess = ij0.c_2(request, ActionWrapper(10, PasswordResultHandler(viewModel, 0)), 1)
      val single = io.reactivex.internal.operators.single.b_2(2, withSuccess, ViewModelRunnable(viewModel, 19))
      val disposable = single.subscribe(
        ActionWrapper(11, PurchaseCallback(3, viewModel, orderId)),
        ActionWrapper(12, PasswordResultHandler(viewModel, 1)),
      )
      // The subscription is kept in the composite disposable, as in case 26.
      viewModel.disposables.add(disposable)
      Unit
    }
  }
}
