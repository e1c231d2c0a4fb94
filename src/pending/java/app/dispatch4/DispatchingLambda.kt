package app.dispatch4

// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import android.net.ConnectivityManager
 import androidx.compose.runtime.internal.AtomicInt
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.adapters.EpisodeAdapter
 import app.adapters.SeasonListAdapter
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.ContentGroupBinding
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.ContentRowHolder2
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.MotionlessFrameLayoutBinding
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.SeasonsRowBinding
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import m0.DispatchLambda
 import app.dispatch9.PasswordViewModelAction
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.peltavio.navigation.ConsumerAdapter
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.sport.adapter.EventLiveOrRecordAdapter
 import app.subscription.payment.ContentProvider
 import app.subscription.payment.ContentRequest
 import app.subscription.payment.ContentResult
 import app.live.epg2.FunctionAdapter
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.ui.binding4.EventRowViewHolderBinding
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import purchase.PurchaseGateway
 import app.ui.widget.ViewVariantJ as ChannelView
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.widgets.ChannelVariantBBinder
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.widgets.binders.grid.SeasonsListLayoutManager
*/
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
  // Piece: the composer constructor (case 1), called by no line of the tree; waits in src/pending/java.
/*
  /**
   * Always selects case 1. The contentReference parameter is accepted but not stored.
   */
  constructor(
    composer: androidx.compose.runtime.Composer,
    changes: i1.a_2,
    anchor: h1.g_2,
    contentReference: e1.m0_2,
  ) : this(composer, changes, anchor, 1)
*/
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
        val bounds = (vector.A[size] as b0.f_2).a.invoke() as androidx.compose.ui.geometry.Rect?
        if (bounds != null && !androidx.compose.foundation.gestures.a_2.C0(node, bounds, 0L, 0L, 3)) break
        val pending = requests.a
        (pending.k(pending.C - 1) as b0.f_2).b.resume(Unit)
      }
      if (node.U) {
        val focusedBounds = node.S.invoke() as androidx.compose.ui.geometry.Rect?
        if (focusedBounds != null && androidx.compose.foundation.gestures.a_2.C0(node, focusedBounds, 0L, 0L, 3)) {
          node.U = false
        }
      }
      // Recomputed after the queue is drained, so it reflects only the requests still pending.
      animationState.e = androidx.compose.foundation.gestures.a_2.B0(node, spec, 0L)
      Unit
    }
    1 -> {
      val composer = capturedFirst as androidx.compose.runtime.Composer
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
      val listScope = capturedSecond as androidx.compose.foundation.lazy.LazyListState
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
        capturedSecond as androidx.compose.ui.layout.LayoutCoordinates,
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
        androidx.work.Logger.get()
          .debug(androidx.work.impl.constraints.b_2.a, "NetworkRequestConstraintController unregister callback")
        connectivityManager.unregisterNetworkCallback(networkCallback)
      }
      Unit
    }
*/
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
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      val withSuccess = ij0.c_2(scheduled, ConsumerAdapter(23, PasswordViewModelAction(viewModel, 2)), 1)
      val single = io.reactivex.internal.operators.single.SingleDoFinally(withSuccess, ViewModelRunnable(viewModel, 15))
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
