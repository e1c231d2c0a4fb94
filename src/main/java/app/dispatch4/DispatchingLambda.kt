/*
 * Runs one of several stored actions, chosen by caseIndex, on three values captured at
 * construction and cast back to the types that case expects. Most cases bind a preview to a list
 * row: they set a title, sometimes clear the list's item animator, and submit the preview's items
 * to an adapter. Case 2 starts a banner click, and case 24 loads a channel logo. Any unlisted
 * index starts an asset purchase for an order and password. The values must match the index, since
 * every case casts without checks and a mismatch throws ClassCastException when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.dispatch4

import app.adapters.AreaBannerItemsAdapter
import app.adapters.CastAndCrewAdapter
import app.adapters.ContentGroupAdapter
import app.adapters.ContentGroupAdapter2
import app.adapters.WidgetIdAdapter
import app.binding.BannerViewBinding
import app.binding.CastRowHolder
import app.binding.ContentRowHolder
import app.binding.ContractRowHolder
import app.binding.ContractRowHolder2
import app.binding.ContractRowHolder3
import binding.TileRowBinding as EpisodesRowBinding
import app.binding.SeasonHolder
import app.binding.SeasonsFrameLayoutBinding
import app.dispatch.DispatchRunnable
import viewholder.ItemViewHolderFactory as CompactLayoutFactory
import app.tv.details.DispatchingLambda as PurchaseCallback
import callbacks.ConsumerWrapper as ActionWrapper
import viewholder3.ContentGroupFactory as DefaultLayoutFactory
import solretix.PreviewViewHolder as ChannelEvent
import app.tv.preview2.ChannelPreviewRenderer
import app.ui.binding4.ContractRowBinder
import app.ui.compose3.ViewModelRunnable
import ui.payment.ClickableViewHolder
import purchase.screen.PasswordResultHandler
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CastAndCrewRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.widgets.binders.grid.player.PlayerSeasonsListLayoutManager
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

/**
 * Implements a no-argument function returning Any?, and every branch returns Unit, so callers can
 * run it as a plain action.
 */
class DispatchingLambda(
  @JvmField val capturedFirst: Any?,
  @JvmField val capturedSecond: Any?,
  @JvmField val capturedThird: Any?,
  @JvmField val caseIndex: Int,
) : () -> Any? {

  override fun invoke(): Any? = when (caseIndex) {
    2 -> {
      val viewHolder = capturedFirst as ClickableViewHolder
      val viewBinding = capturedSecond as BannerViewBinding
      val banner = capturedThird as TvAreaBannerPreview
      val handler = viewHolder.router
      // The progress state and the click happen only when the holder has a router; with a null
      // router the banner press does nothing.
      if (handler != null) {
        viewBinding.button.setProgressButtonState(ProgressButtonState.IN_PROGRESS)
        (handler.first as AreaBannerItemsAdapter).onItemClicked(banner)
      }
      Unit
    }
    7 -> {
      val viewHolder = capturedFirst as CastRowHolder
      val preview = capturedSecond as CastAndCrewRowPreview
      val adapter = capturedThird as CastAndCrewAdapter
      viewHolder.title.text = preview.header
      val items = preview.items
      // Lists with more than 10 items get CompactLayoutFactory(3), and shorter ones get
      // DefaultLayoutFactory(2). For example, 11 items pick the compact factory and exactly 10
      // pick the default. The factory is set before the list is submitted.
      adapter.positionMapper = if (items.size > 10) {
        CompactLayoutFactory(3)
      } else {
        DefaultLayoutFactory(2)
      }
      adapter.submitList(items as List<WidgetPreview>)
      Unit
    }
    // Cases 8, 9 and 10 differ only in the holder type whose title is set; each submits the
    // preview's items to a WidgetIdAdapter.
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
      // Clearing the item animator before submitting means the row's items change without
      // RecyclerView change animations.
      viewHolder.recyclerView.itemAnimator = null
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    // Cases 18 and 20 take a nullable preview. A null preview submits null to the adapter rather
    // than an empty list.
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
      // A DispatchRunnable built from the view and 25 is handed to submitList along with the
      // items.
      adapter.submitList(preview.items as List<WidgetPreview>, DispatchRunnable(view, 25))
      Unit
    }
    20 -> {
      val binding = capturedFirst as SeasonsFrameLayoutBinding
      val adapter = capturedSecond as ContentGroupAdapter2
      val preview = capturedThird as SeasonRowPreview?
      val seasons = binding.recyclerView
      binding.root.context
      // The layout manager, scroll controller and animator are all replaced before the seasons are
      // submitted, so the new list is laid out with them.
      seasons.layoutManager = PlayerSeasonsListLayoutManager(0)
      seasons.scrollController = null
      seasons.itemAnimator = null
      adapter.submitList(preview?.seasonList)
      Unit
    }
    21 -> {
      val binding = capturedFirst as ContractRowHolder3
      val preview = capturedSecond as ContentGroupContractPreview
      val adapter = capturedThird as app.widget.adapter.FocusFrameWidgetAdapter
      binding.recyclerView.itemAnimator = null
      binding.title.text = preview.contentGroupTitle
      adapter.submitList(preview.items as List<WidgetPreview>)
      Unit
    }
    24 -> {
      (capturedFirst as ChannelPreviewRenderer).loadImageUrl(
        capturedSecond as ChannelEvent,
        (capturedThird as ChannelBasePreview.ChannelPreview).logo,
      )
      Unit
    }
    else -> {
      val viewModel = capturedFirst as PurchasePasswordViewModel
      val orderId = capturedSecond as String
      val password = capturedThird as String
      // The !! throws NullPointerException if the view model has no repository, before any request
      // is built or subscribed.
      val gateway = viewModel.repository!!.purchaseGateway
      // The request is subscribed on the IO scheduler and its result is delivered on the Android
      // main thread, so the handlers below run on the main thread.
      val request = gateway.api.requestInitAssetPurchase(orderId, password)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      val withSuccess = ij0.c_2(request, ActionWrapper(10, PasswordResultHandler(viewModel, 0)), 1)
      // SingleDoFinally runs ViewModelRunnable(viewModel, 19) once the single ends, whether it
      // succeeded, failed or was disposed.
      val single = io.reactivex.internal.operators.single.SingleDoFinally(withSuccess, ViewModelRunnable(viewModel, 19))
      // A success goes to PurchaseCallback with the view model and order id, and an error goes to
      // PasswordResultHandler(viewModel, 1).
      val disposable = single.subscribe(
        ActionWrapper(11, PurchaseCallback(3, viewModel, orderId)),
        ActionWrapper(12, PasswordResultHandler(viewModel, 1)),
      )
      // The disposable is kept in the view model's disposables, so the pending purchase request
      // can be disposed along with its other subscriptions.
      viewModel.disposables.add(disposable)
      Unit
    }
  }
}
