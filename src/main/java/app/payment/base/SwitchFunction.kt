@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.base

// Piece: imports of the SwitchFunction kinds that wait fenced below; waits in src/pending/java.
/*
 import android.content.Context
 import android.content.Intent
 import android.content.pm.PackageManager
 import android.content.pm.ResolveInfo
 import androidx.compose.foundation.gestures.Orientation
 import androidx.compose.ui.text.AnnotatedString
 import androidx.compose.ui.text.LinkAnnotation
 import androidx.compose.ui.text.SpanStyle
 import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ChannelBasePreview
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadBottomChannelRequest
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadNewChannelResponse
 import com.ixdezo.android.domain.model.billing.OrderStatusCode
 import com.ixdezo.android.domain.model.recommendation.RecommendationContentGroup
 import com.ixdezo.android.domain.model.types.DeviceType
 import com.ixdezo.android.domain.model.types.DeviceTypeConverter
 import com.ixdezo.tv.ui.search.SearchViewModel
 import androidx.compose.foundation.text.TextFieldScrollerPosition
 import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
 import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
*/

class SwitchFunction(
    val switch: Int
) : Function1<Any?, Any?> {

// Piece: SwitchFunction's SearchViewModel constructor (kind 20), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * The model is not used; this constructor always selects case 20.
     */
    constructor(model: SearchViewModel) : this(20)
*/

    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type that case expects, so passing the wrong type throws
        // ClassCastException.
        return when (switch) {
// Piece: SwitchFunction kinds 0-13, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                p1 as Throwable
                Unit
            }
            1 -> {
                p1 as androidx.compose.ui.text.TextLayoutResult
                Unit
            }
            2 -> {
                p1 as androidx.compose.ui.text.input.TextFieldValue
                Unit
            }
            3 -> with(p1 as TextFieldPreparedSelection) {
                // Steps back one character, asking the optional helper first and falling back to code points
                val textSelection = getPrecedingCodePointOrEmojiStartIndex()
                // The first value is the distance back from the end offset. For example, with end
                // 5 and a previous boundary at 4, this yields j3.c_2(1, 0). A result of -1 means
                // there is no boundary, and the branch returns null.
                if (textSelection != -1) DeleteSurroundingTextCommand(this.selection.end - textSelection, 0) else null
            }
            4 -> with(p1 as TextFieldPreparedSelection) {
                val textSelection = getNextCharacterIndex()
                // The second value is the distance forward from the end offset to the next
                // boundary. A result of -1 returns null.
                if (textSelection != -1) DeleteSurroundingTextCommand(0, textSelection - this.selection.end) else null
            }
            5 -> with(p1 as TextFieldPreparedSelection) {
                val textSelection = getPreviousWordOffset()
                // A null result from e() returns null instead of a range.
                textSelection?.let { DeleteSurroundingTextCommand(this.selection.end - textSelection, 0) }
            }
            6 -> with(p1 as TextFieldPreparedSelection) {
                val textSelection = getNextWordOffset()
                textSelection?.let { DeleteSurroundingTextCommand(0, textSelection - this.selection.end) }
            }
            7 -> with(p1 as TextFieldPreparedSelection) {
                val textSelection = getLineStartByOffset()
                textSelection?.let { DeleteSurroundingTextCommand(this.selection.end - textSelection, 0) }
            }
            8 -> with(p1 as TextFieldPreparedSelection) {
                val textSelection = getLineEndByOffset()
                textSelection?.let { DeleteSurroundingTextCommand(0, textSelection - this.selection.end) }
            }
            9 -> with(p1 as List<*>) {
                // The list must hold a Float at index 0 and a Boolean at index 1. The Boolean
                // chooses the orientation.
                val orientation = if (this[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                TextFieldScrollerPosition(orientation, this[0] as Float)
            }
            10 -> {
                // A link annotation with any styles also yields a range carrying its base style
                val range = p1 as AnnotatedString.Range<*>
                when (val item = range.item) {
                    is LinkAnnotation -> {
                        val linkStyles = item.styles
                        // The extra range is added only when at least one of the four style fields
                        // is set. An object whose fields are all null adds nothing.
                        if (linkStyles != null && (linkStyles.style != null || linkStyles.focusedStyle != null || linkStyles.hoveredStyle != null || linkStyles.pressedStyle != null)) {
                            val baseSpan = AnnotatedString.Range(
                                (item.styles?.style ?: SpanStyle()),
                                range.start,
                                range.end
                            )
                            arrayOf(range, baseSpan).asList()
                        } else {
                            arrayOf(range).asList()
                        }
                    }
                    else -> arrayOf(range).asList()
                }
            }
            11 -> {
                (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).set(androidx.compose.ui.semantics.d_2.A, Unit)
                Unit
            }
            12 -> {
                val preview = p1 as ChannelBasePreview
                // The id must be non-empty, and the preview must be a real channel or a favorite
                // plug. Other preview kinds are rejected even when they have an id.
                preview.contentGroupId.length > 0 &&
                    (preview is ChannelBasePreview.ChannelPreview || preview is ChannelBasePreview.FavoritePlugPreview)
            }
            13 -> {
                val preview = p1 as ChannelBasePreview
                preview.contentGroupId.length > 0
            }
*/
            14 -> {
                val error = p1 as Throwable
                Unit
            }
// Piece: SwitchFunction kinds 15-28 and else, constructed by no line of the tree; waits in src/pending/java.
/*
            15 -> {
                val loadPreviewRequest = p1 as LoadBottomChannelRequest

                val adapterList = loadPreviewRequest.adapterList
                val contentGroupList = loadPreviewRequest.contentGroupList

                // Only a non-null empty list stops here. A null list still goes on to look for a
                // bottom channel.
                if (contentGroupList != null && contentGroupList.isNullOrEmpty()) {
                    LoadNewChannelResponse.Nothing
                } else {
                    // The last matching entry counts as the bottom channel. Entries of other kinds
                    // after it are ignored.
                    val bottomChannel = adapterList.findLast {
                        it is ChannelBasePreview.ChannelPreview || it is ChannelBasePreview.FavoritePlugPreview
                    } as ChannelBasePreview?

                    if (bottomChannel == null) {
                        LoadNewChannelResponse.Nothing
                    } else {
                        val contentGroupId = bottomChannel.contentGroupId
                        LoadNewChannelResponse.BottomChannelResponse(
                            contentGroupId,
                            adapterList,
                            contentGroupList
                        )
                    }
                }
            }
            16 -> {
                val arrayList = p1 as Array<*>
                val flatList = ArrayList<ChannelBasePreview>()
                arrayList.forEach {
                    // Every array element must be a List of previews. The lists are concatenated
                    // in array order.
                    flatList.addAll(it as List<ChannelBasePreview>)
                }
                flatList
            }
            17 -> {
                val error = p1 as Throwable
                mg.c_2.a().c(error)
                Unit
            }
            18 -> {
                p1 as Context
                listOf<String>()
            }
            19 -> {
                val error = p1 as Throwable
                timber.log.Timber.w("input observing error: ${error.stackTraceToString()}")
                Unit
            }
            20 -> {
                val s = p1 as String
                // Queries shorter than 3 characters give hj0.l_2.A right away. Longer ones go
                // through the 350 ms timer.
                if (s.length < 3)
                    hj0.l_2.A
                else
                    vi0.j.j(350L, io.reactivex.schedulers.Schedulers.computation())
            }
            21 -> {
                val error = p1 as Throwable
                timber.log.Timber.e(error)
                Unit
            }
            22 -> {
                val error = p1 as Throwable
                timber.log.Timber.w(error)
                Unit
            }
            23 -> {
                p1 as RecommendationContentGroup
                // An empty asset list becomes a failure carrying IllegalStateException instead of
                // emitting the group.
                if (p1.assets.isEmpty())
                    io.reactivex.Single.error(IllegalStateException("Empty CG"))
                else
                    io.reactivex.Single.just(p1)
            }
            24 -> {
                p1 as Context
                val resolveInfos = p1.packageManager.queryIntentActivities(
                    Intent()
                        .setAction(Intent.ACTION_PROCESS_TEXT)
                        .setType("text/plain"),
                    0
                )
                val receivers = ArrayList<ResolveInfo>(resolveInfos.size)
                for (i in 0 until resolveInfos.size) {
                    val ri = resolveInfos[i]
                    // Always allow our own app to be a receiver.
                    if (!p1.packageName.equals(ri.activityInfo.packageName)) {
                        val activityInfo = ri.activityInfo
                        // Unexported activities of other apps cannot be started from here, so they
                        // are dropped.
                        if (!activityInfo.exported)
                            continue

                        // Other apps' activities guarded by a permission need that permission granted.
                        val permission = activityInfo.permission
                        if (permission != null &&
                            p1.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                        )
                            continue
                    }
                    receivers.add(ri)
                }
                receivers
            }
            25 -> {
                p1 as Map.Entry<*, *>
                val value = p1.value
                // A ByteArray is printed element by element, because string interpolation would
                // show only its identity.
                val valueText = if (value is ByteArray) {
                    value.joinToString(", ", "[", "]")
                } else {
                    "${p1.value}"
                }
                "  ${(p1.key as n5.c_2<*>).name} = $valueText"
            }
            26 -> {
                // This is true only for status code 112.
                with(p1 as OrderStatusCode) { code == 112 }
            }
            27 -> {
                p1 as io.reactivex.Single<*>
            }
            28 -> {
                p1 as lp0.c_2
                Unit
            }

            else -> (p1 as DeviceType).name
*/
            // The other kinds wait with their piece.
            else -> throw IllegalArgumentException("switch $switch")
        }
    }
}
