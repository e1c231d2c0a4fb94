@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch4

// Piece: imports only the fenced branches use; they wait in src/pending/java.
/*
 import androidx.compose.foundation.gestures.f_2
 import androidx.compose.foundation.gestures.l_2
 import androidx.compose.ui.platform.n_2
 import app.editing.EditCallback
*/
import app.content.request.ContentGroupPaginationChannelList
import app.epgpaging.ContentGroupRange
import pagination.ContentGroupRequest
// Piece: imports only the fenced branches use; they wait in src/pending/java.
/*
 import androidx.compose.ui.geometry.Rect as FloatRect
 import app.inputsession.ModifierNodeState
 import androidx.compose.ui.graphics.drawscope.ContentDrawScope as LayoutScope
 import app.layout.NodeUtils
 import app.platform.ModifierElement
*/
import app.playback.PlaybackStreamFactory
import app.helpers.requestPlayableInfo
// Piece: imports only the fenced branches use; they wait in src/pending/java.
/*
 import app.textinput.AnnotatedText
 import app.textinput.InputOptions
*/
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.event.EventBroadcastState
import com.ixdezo.android.domain.model.asset.event.SportEvent
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.preview.AssetPreview
// Piece: imports only the fenced branches use; they wait in src/pending/java.
/*
 import com.brimetec.data.network.wildfire.WFSession
 import kotlin.jvm.internal.Ref
*/

/**
 * Several lambda bodies merged into one class; [branch] selects which one runs.
 */
class SwitchLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        // Each branch casts the five captured values and the argument to the types it expects, so
        // a wrong type for a branch fails here with a ClassCastException.
        return when (branch) {
            // Piece: branch 0, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val dragNode = first as f_2
                val objectRef = second as Ref.ObjectRef<DragState>
                val floatRef = third as Ref.FloatRef
                val scrollLogic = fourth as l_2
                val booleanRef = fifth as Ref.BooleanRef
                val pixels = it as Float

                // When there is no drag state, nothing is merged and both refs keep their old
                // values; the branch returns false.
                val dragState = f_2.e(dragNode.e)
                if (dragState != null) {
                    dragNode.f(dragState)
                    // The new state is merged into the accumulated one held in the ref, not used
                    // alone, so deltas build up across calls.
                    val newDragState = objectRef.element.merge(dragState)
                    objectRef.element = newDragState
                    val offset = scrollLogic.e(newDragState.delta)
                    val newTarget = scrollLogic.i(offset)
                    floatRef.element = newTarget

                    // The flag is true only when the computed target differs from the incoming
                    // pixel value by more than a negligible amount.
                    val hasMoved = !FloatTolerance.isNegligible(newTarget - pixels)
                    booleanRef.element = hasMoved
                }
                dragState != null
            }
*/
            1 -> {
                val asset = first as PlaybackData
                val playbackStreamFactory = second as PlaybackStreamFactory
                val type = third as Asset.AssetType
                val position = fourth as Long?
                val source = fifth as String?
                val sportEvent = it as SportEvent

                // A recorded event always plays by its own asset id; for any other state the
                // channel id is used and the asset id only when the channel id is null.
                val assetId = if (sportEvent.broadcastState == EventBroadcastState.RECORDED) {
                    asset.assetId
                } else {
                    asset.channelId ?: asset.assetId
                }
                requestPlayableInfo(playbackStreamFactory.streamRepository, type, assetId, position, source, asset.drmRequired)
            }
            // Piece: branches 2-3, constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> WFSession.onRequestFailed(
                first as WFSession,
                second as String,
                third as String,
                fourth as Long?,
                fifth as String?,
                it as Throwable,
            )
            3 -> {
                val annotatedText = first as androidx.compose.foundation.text.input.internal.CursorAnimationState
                val layoutHelper = second as androidx.compose.ui.text.input.OffsetMapping
                val textValue = third as androidx.compose.ui.text.input.TextFieldValue
                val layoutResultHolder = fourth as androidx.compose.foundation.text.LegacyTextFieldState
                val solidBrush = fifth as androidx.compose.ui.graphics.Brush
                val drawScope = it as LayoutScope

                // The content is drawn first so the cursor line lands on top of it.
                drawScope.drawContent()
                val cursorAlpha = annotatedText.cursorAlpha
                // A cursor alpha of exactly zero skips the whole cursor draw.
                if (cursorAlpha != 0.0f) {
                    // The cursor follows the selection start, mapped into the transformed text.
                    val translatedIndex = layoutHelper.originalToTransformed(textValue.selection.start)
                    val layoutResult = layoutResultHolder.layoutResult
                    val valueOffset = if (layoutResult != null) {
                        layoutResult.value.getCursorRect(translatedIndex)
                    } else {
                        // Without a layout result the cursor rect collapses to the origin, so the
                        // line is drawn at the left edge with zero height.
                        FloatRect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val rawThickness = Math.floor(with(drawScope) { androidx.compose.foundation.text.DefaultCursorThickness.toPx() }.toDouble()).toFloat()
                    // Widths that floor below one pixel are raised to one, so a 0.6px width still
                    // draws a 1px line.
                    val thickness = if (rawThickness < 1.0f) {
                        1.0f
                    } else {
                        rawThickness
                    }
                    val halfWidth = thickness / 2
                    val leftCaret = valueOffset.left + halfWidth
                    // The canvas size packs the width's float bits in the high 32 bits; the caret
                    // may go no further right than half a stroke inside it.
                    val maxX = drawScope.size.width - halfWidth

                    // The caret is clamped to the range from halfWidth to width minus halfWidth.
                    // The left bound is applied last, so when the canvas is narrower than the
                    // stroke the line sits at halfWidth.
                    val limited = if (leftCaret > maxX) maxX else leftCaret
                    val x = if (limited < halfWidth) halfWidth else limited
                    // Odd widths sit on half pixels, even widths on whole pixels
                    val snappedX = if (thickness.toInt() % 2 == 1) {
                        Math.floor(x.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(x.toDouble()).toFloat()
                    }
                    // The line takes the cursor brush at the cursor's alpha, drawn through the draw scope's own
                    // drawLine as Compose's cursor modifier draws it.
                    drawScope.drawLine(
                        solidBrush,
                        androidx.compose.ui.geometry.Offset(snappedX, valueOffset.top),
                        androidx.compose.ui.geometry.Offset(snappedX, valueOffset.bottom),
                        thickness,
                        alpha = cursorAlpha,
                    )
                }
                Unit
            }
*/
            4 -> {
                val channelsInfo = first as ContentGroupPaginationChannelList
                val epgChannelsViewModel = second as EPGChannelsViewModel
                val contentGroupRequest = third as ContentGroupRequest
                val list = fourth as List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>
                val selectedUuid = fifth as String?
                val liveChannelArr = it as Array<LiveChannel>

                // A null offset or item count is treated as zero for the range and the slice.
                val responseOffset = channelsInfo.responseOffset ?: 0
                val contentGroupState = epgChannelsViewModel.contentGroupState
                val contentGroupId = contentGroupRequest.contentGroupId
                val size = liveChannelArr.size
                val responseItemsReceived = channelsInfo.responseItemsReceiced ?: 0
                val map: MutableMap<String, ContentGroupRange> = contentGroupState.tertiary
                // A new group's range starts as exactly this page; listSize is set only then and
                // is never updated by later pages.
                val range = map.getOrPut(contentGroupId) {
                    ContentGroupRange().apply {
                        startIndex = responseOffset
                        endIndex = responseOffset + responseItemsReceived
                        listSize = size
                    }
                }
                // Later pages widen the range to the union of what has been seen. For example, a
                // stored range of 20..40 plus a page at offset 0 with 20 items gives 0..40.
                range.startIndex = kotlin.math.min(range.startIndex, responseOffset)
                range.endIndex = kotlin.math.max(range.endIndex, responseItemsReceived + responseOffset)
                val preview = list.find { it.uuid == contentGroupId }
                val groupName = preview?.name ?: ""
                // This compares the raw offset, so a null offset does not count as the first page,
                // even though it is sliced as offset 0.
                val isFirstPage = channelsInfo.responseOffset == 0
                val channels = arrayListOf(
                    *liveChannelArr.copyOfRange(responseOffset, (channelsInfo.responseItemsReceiced ?: 0) + responseOffset)
                )
                val arrayList = ArrayList<EpgBasePreview>()
                // An empty favourites page shows a header and the placeholder only on the first
                // page; later empty favourites pages add nothing.
                if (contentGroupId == "FAVORITES" && channels.isEmpty()) {
                    if (isFirstPage) {
                        arrayList.add(EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview(groupName, contentGroupId))
                        arrayList.add(EpgBasePreview.ChannelBasePreview.FavoritePlugPreview)
                    }
                } else {
                    // The header is added only on the first page, so appended pages continue the
                    // same list without a new header.
                    if (isFirstPage) {
                        arrayList.add(EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview(groupName, contentGroupId))
                    }
                    val channelUiMapper = epgChannelsViewModel.channelUiMapper
                    val isLoggedIn = epgChannelsViewModel.profileManager.active.isLoggedIn
                    val arrayList2 = channels.mapIndexed { i, channel ->
                        val uuid = channel.uuid
                        val name = channel.name
                        val imagePool = channel.imagePool
                        val largeX3 = if (imagePool != null) {
                            imagePool.large31
                        } else {
                            null
                        }
                        val url = if (largeX3 != null) {
                            x4_2.K(largeX3)
                        } else {
                            ""
                        }
                        val currentProgram = channel.currentProgram
                        // Both a null and an empty current program show the empty EPG string.
                        val currentProgram2 = if (currentProgram == null || currentProgram.isEmpty()) {
                            channelUiMapper.resourceProvider.getString(R.string.live_epg_empty)
                        } else {
                            currentProgram
                        }
                        val isFavorite = channel.isFavorite
                        val validUntill = isFavorite == true
                        val isCatchupEnable = channel.isCatchupEnable
                        val isVirtual = channel.isVirtual
                        val favorite = if (channel.isFavorite == true) {
                            R.drawable.ic_favorite
                        } else {
                            R.drawable.ic_not_favorites
                        }
                        val equals = channel.uuid == selectedUuid
                        val isPurchased = channel.isPurchased
                        val streamData = channel.accessInfo
                        val accessRestrictions = channel.catchUpTier
                        val pastSavedDays = channel.pastSavedDays
                        val futureSavedDays = channel.futureSavedDays
                        val currentProgramFinish = channel.currentProgramFinish
                        val number = channel.number
                        val numberLabel = "№ $number"
                        val isProtected = channel.isProtected
                        val isPurchased2 = channel.isPurchased
                        // With the purchase flag on, only an explicit true is available and
                        // everything else is unknown. With it off, a null value or a logged-out
                        // profile is unknown, true is available and false is blocked.
                        val availableChannel = if (channelUiMapper.freeAccessRepository.isFreeAccessEnabled()) {
                            if (isPurchased2 == true) {
                                AssetPreview.PurchaseState.AVAILABLE
                            } else {
                                AssetPreview.PurchaseState.UNKNOWN
                            }
                        } else if (isPurchased2 == null || !isLoggedIn) {
                            AssetPreview.PurchaseState.UNKNOWN
                        } else if (isPurchased2) {
                            AssetPreview.PurchaseState.AVAILABLE
                        } else {
                            AssetPreview.PurchaseState.BLOCKED
                        }
                        val equalsFavorites = contentGroupId == "FAVORITES"
                        // The last index is checked before index zero, so a single-channel page is
                        // marked Bottom rather than as the first element.
                        val sDefault = if (i == channels.lastIndex) {
                            EpgBasePreview.AdapterPositionMarker.Bottom
                        } else if (i == 0) {
                            EpgBasePreview.AdapterPositionMarker.FirsElementInList
                        } else {
                            EpgBasePreview.AdapterPositionMarker.Default
                        }
                        EpgBasePreview.ChannelBasePreview.ChannelPreview(contentGroupId, i, uuid, name, url, numberLabel, isPurchased, streamData, accessRestrictions, validUntill, isCatchupEnable, isVirtual, favorite, currentProgram2, pastSavedDays, futureSavedDays, currentProgramFinish, isProtected, availableChannel, equalsFavorites, equals, sDefault)
                    }
                    arrayList.addAll(arrayList2)
                }
                arrayList
            }
            // Piece: the else branch (any other index), constructed by no line of the tree; waits in src/pending/java.
/*
            else -> {
                val textValue = first as AnnotatedText
                val inputAdapter = second as androidx.compose.foundation.text.input.internal.a_2
                val inputOptions = third as InputOptions
                val editCallback = fourth as EditCallback
                val function1 = fifth as Function1<Any?, Unit>
                val modifierNodeState = it as ModifierNodeState
                val nodeLayoutInfo = inputAdapter.a

                modifierNodeState.textValue = textValue
                modifierNodeState.inputOptions = inputOptions
                modifierNodeState.editCallback = editCallback
                modifierNodeState.actionCallback = function1
                // When the adapter has no layout info, the field state, selection state and view
                // settings are all cleared to null instead of keeping their earlier values.
                modifierNodeState.fieldState = if (nodeLayoutInfo != null) {
                    nodeLayoutInfo.fieldState
                } else {
                    null
                }
                modifierNodeState.selectionState = if (nodeLayoutInfo != null) {
                    nodeLayoutInfo.selectionState
                } else {
                    null
                }
                modifierNodeState.viewSettings = if (nodeLayoutInfo != null) {
                    NodeUtils.currentValue(nodeLayoutInfo, n_2.t) as ModifierElement
                } else {
                    null
                }
                Unit
            }
*/
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
