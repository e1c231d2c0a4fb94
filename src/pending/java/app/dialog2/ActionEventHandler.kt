package app.dialog2

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.graphics.drawable.Drawable
 import app.carousel.PasswordValidationResult as PasswordValidation
 import androidx.compose.ui.graphics.nativeCanvas
 import com.fasterxml.jackson.databind.node.ObjectNode
 import com.selletix.presentation.tv.core.api.navigation.dispatchNavIntent
 import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeAdapterItem
 import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
 import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
 import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel
 import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramViewModel
 import com.ixdezo.android.data.cache.policy.CachePolicy
 import com.ixdezo.android.domain.exception.General
 import com.ixdezo.android.domain.model.asset.live.LiveChannel
 import com.ixdezo.android.domain.model.content.ContentGroup
 import com.ixdezo.android.domain.model.filter.Filter
 import com.ixdezo.android.domain.model.filter.FilterVariant
 import com.ixdezo.android.domain.model.menu.service.AvailableOrder
 import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment
 import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel
 import com.ixdezo.tv.ui.main.grid.HomeGridFragment
 import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
 import app.formatting.ErrorEvent
 import inputstate.InputState
 import kotlinx.coroutines.flow.update
 import kotlinx.coroutines.sync.Mutex
 import app.model.subscription.SubscriptionContentTab
 import on.BackPressed as NavigateBack
 import app.subscription3.SubscriptionCallbackEvent
 import ph0.isEmptyInput
 import sa0.PasswordEmpty
 import sa0.PasswordValid
 import sa0.PasswordsMismatch
 import ta0.ChangePasswordEvent
 import io.reactivex.Single as SingleResult
 import java.util.LinkedHashMap
*/
// Piece: the constructor that takes a filter variant (for kinds 20, 21), constructed by no line of the tree; waits in src/pending/java.
/*
	/**
	 * The first argument is dropped and the filter variant becomes the target.
	 */
	constructor(ignored: Any?, variant: FilterVariant, kind: Int) : this(variant, kind)
*/
// Piece: the grid, order, content-group, live, icon, security, tag and episode handlers (kinds 5-14), constructed by no line of the tree; waits in src/pending/java.
/*
				5 -> { val onIndex = this.target as HomeGridFragment
				val index = it as Int
				onIndex.viewModel.onIndex(index)
				return Unit }
				6 -> { val subscription = this.target as xi0.DisposableResource
				subscription.release()
				return Unit }
				7 -> { val findOrder = this.target as app.state4.ContentRepository
				val order = it as AvailableOrder
				return (findOrder.mapper as domain.mapping.OrderMapper).toItem(order) }
				8 -> { val loader = this.target as content.groups.ContentGroupsLoader
				val item = it as ContentGroup
				// Requests the first page, offset 0, with up to 10 assets for the group's uuid.
				val loadPage = loader.source.getAssets(item.uuid, 0, 10)
					val apply = content.groups.ContentGroupPairMapper(item, 0)
					val function = app.rx.RxFunctionAdapter(apply, 25)
					return gj0.g_2<Any>(2, loadPage, function) }
				9 -> { val findSubscription = this.target as SubscriptionItem
				val isDiscounted: Boolean = findSubscription.isDiscounted
				val isRenewable: Boolean = findSubscription.isRenewable
				// Reduces to "not renewable or not discounted": only a discounted, renewable item
				// yields false.
				return if ((isDiscounted || !isRenewable) && isRenewable) false else true }
				10 -> { val onError = this.target as LivePlayerContentViewModel
				val error = it as Throwable
				onError.showError(error)
				return Unit }
				11 -> { val icon = this.target as Drawable
				val scope = it as DrawingScope
				val canvas = scope.drawContext.canvas
				// The size packs two float bits into one Long, width in the high 32 bits and
				// height in the low 32; both are truncated to whole pixels.
				icon.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
				icon.draw(canvas.nativeCanvas)
				return Unit }
				12 -> { val _assets = this.target as GridBaseRowPreview.SecurityModeRow<*>
				val listener = it as app.adapters.SecurityModeListener
				listener.onSecurityMode((_assets.items().first() as SecurityModeAdapterItem).listAssets)
				return Unit }
				13 -> { val getTags = this.target as app.state4.ContentRepository
				val error = it as Throwable
				// Only an empty-result error falls back to loading a fixed content group with a
				// refreshed cache; every other error is passed on as a failure.
				return if (error is General.EmptyResultResponseError) {
					val loader = (getTags.api as xe0.ContentGroupSource).loader
					val cacheStrategy = CachePolicy(CachePolicy.Type.REFRESH)
					loader.load(
						app.content.request.ContentGroupRequest("594b9afe64949f27650ebb46", page = 0, pageSize = 10, type = ContentGroup.Type.OTHER),
						cacheStrategy
					)
				} else SingleResult.error(error)
			}
				14 -> { val selectItem = this.target as VodPlayerContentViewModel
				val (sp, sp2) = it as Pair<GridBaseRowPreview<*>, GridBaseRowPreview<*>>
				selectItem.episodeRowStateMutable.update { state ->
					val seasonRowPreview = sp.items().first() as SeasonRowPreview
					val episodeRowPreview = sp2.items().first() as EpisodeRowPreview
					state.copy(seasonRowPreview = seasonRowPreview, episodeRowPreview = episodeRowPreview)
				}
				return Unit }
*/
// Piece: kind 15, a decompiled copy of Compose foundation's context-menu toolbar handler; its constructor,
// app.contextmenu.ToolbarHandlerElement, copies that library's internals too, and the served foundation builds
// its context menus itself; waits in src/pending/java.
/*
				15 -> { val findContextMenuState = this.target as app.contextmenu.ContextMenuProviderNode
				val scope = it as o0.ContextMenuBuilderScope
				findContextMenuState.toolbarState(scope, v2.readLocal(findContextMenuState, androidx.compose.ui.platform.LocalContext))
				return Unit }
*/
// Piece: the context-menu scope, node and EPG-day handlers (kinds 16-18), constructed by no line of the tree; waits in src/pending/java.
/*
				16 -> { val scope = this.target as o0.ContextMenuBuilderScope
				(it as (o0.ContextMenuBuilderScope) -> Unit).invoke(scope)
				return Unit }
				17 -> { val onFoundNode = this.target as ActionEventHandler
				val node = it as v2.TraversalNode
				// A node of any other type is a setup error and throws instead of being skipped.
				if (!(node is app.contextmenu.ContextMenuDataNode)) error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
				onFoundNode.invoke(node.toolbarState)
				// Returning true lets the traversal continue after this node.
				return true }
				18 -> { val _daysCount = this.target as EPGDaysProgramViewModel
				val count = it as Int
				// Counts of 0 or 1 are ignored, so the live data keeps its previous value.
				if (count > 1) _daysCount.liveData.value = count
				return Unit }
*/
// Piece: the filter category and tag selections (kinds 20, 21), constructed by no line of the tree; waits in src/pending/java.
/*
				20 -> { val filter = this.target as FilterVariant.Category
				var filters = it as List<Filter>
				val categoryFilter = filters.find(Filter::isCategory)
				if (categoryFilter != null) {
					// Matching by id comes first; the content area uuid is tried only if no
					// variant has that id.
					var variant: FilterVariant? = categoryFilter.variants.find { it.id == filter.id }
					if (variant == null) {
						val contentAreaUuid = filter.contentAreaAssetId
						variant = categoryFilter.variants.find { candidate ->
							candidate is FilterVariant.Category && candidate.contentAreaAssetId == contentAreaUuid
						}
					}
					// With no matching variant, or no category filter at all, the list is returned
					// unchanged.
					if (variant != null) {
						filters = filters.map { if (it === categoryFilter) categoryFilter.copy(selectedVariants = listOf(variant)) else it }
					}
				}
				return filters }
				21 -> { val selectTags = this.target as FilterVariant.Tags
				var filters = it as List<Filter>
				val categoryFilter = filters.find(Filter::isCategory)
				if (categoryFilter != null) {
					var variant: FilterVariant? = categoryFilter.variants.find { it.id == selectTags.id }
					if (variant == null) {
						// The name fallback compares trimmed names on both sides, so surrounding
						// spaces do not stop a match.
						val name = selectTags.displayName.trim()
						variant = categoryFilter.variants.find { candidate -> candidate.displayName.trim() == name }
					}
					if (variant != null) {
						filters = filters.map { if (it === categoryFilter) categoryFilter.copy(selectedVariants = listOf(variant)) else it }
					}
				}
				return filters }
*/
// Piece: the player error handler (kind 23), constructed by no line of the tree; waits in src/pending/java.
/*
				23 -> { val onError = this.target as app.tv.player.PlayerStateHolder
				onError.publishState(app.playback.error.IdleState(0))
				return Unit }
*/
// Piece: the context-menu items builder (kind 25), constructed by no line of the tree; waits in src/pending/java.
/*
				25 -> { val buildMenuItems = this.target as androidx.compose.foundation.text.contextmenu.provider.a_2
				return j0.DisposeAction(buildMenuItems, 5) }
*/
// Piece: the item-filter, live-fetch and device-info handlers (kinds 27, 28 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
				27 -> { val hasContent = this.target as app.thunk.ItemFilterNode
				val predicate = hasContent.predicate
				// With no predicate set, every item passes.
				return if (predicate != null) predicate.test(it) else true }
				28 -> { val fetchData = this.target as LiveChannel?
				val error = it as Throwable
				// The error is dropped when a channel is present, which then counts as success.
				return if (fetchData == null) SingleResult.error(error) else SingleResult.just(fetchData) }
				else -> { val logEvent = this.target as app.logging5.DeviceInfoReporter
				val infoNode = it as ObjectNode
				return logEvent.api.value.sendInfo("android_tv", infoNode) }
*/
