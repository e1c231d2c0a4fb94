package app.media

// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import adaptive.AdaptiveSelection
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import android.widget.RelativeLayout
 import android.widget.TextView
 import androidx.appcompat.widget.AppCompatButton
 import androidx.appcompat.widget.LinearLayoutCompat
 import androidx.constraintlayout.widget.ConstraintLayout
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import ui.payment.ClickableViewHolder
 import bindings.ItemAreaBannerViewBinding
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import com.google.common.collect.ImmutableList
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView
*/
// Piece: import only the fenced retry predicate uses; waits in src/pending/java.
/*
 import converters.DrawableBitmapConverter
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import epg.EpgUpsellViewHolder
*/
// Piece: import only the fenced retry predicate uses; waits in src/pending/java.
/*
 import error.handling.ThrowablePredicate
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import app.ui.binding4.EventRowViewHolderBinding as RowItemEventLiveOrRecordContentGroupBinding
 import ui.menu.ActionBarHolder as EventRowHolder
 import border.BorderBinding
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import app.dispatch.StringBuilderUtils as InflateUtils
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import trackgroup.TrackGroupData
 import trackselection.TrackSelectionSource
 import upsell.TitledViewBinding
*/
// Piece: shouldRetry (the retry predicate), which no line of the tree calls; waits in src/pending/java.
/*
    override fun shouldRetry(throwable: Throwable): Boolean = DrawableBitmapConverter.isRetryable(throwable)
*/
            // Piece: view types 10, 15, 25, constructed by no line of the tree (the tree builds view types 3, 5, 19, 24 and 26); waits in src/pending/java.
/*
            10 -> {
                val view = InflateUtils.inflate(parent, R.layout.item_area_banner_view, parent, false)
                var id = R.id.areaBannerDescription
                val description = ViewFinder.findChild(R.id.areaBannerDescription, view) as TextView?
                if (description != null) {
                    id = R.id.areaBannerTitle
                    val title = ViewFinder.findChild(R.id.areaBannerTitle, view) as TextView?
                    if (title != null) {
                        id = R.id.bannerButtonAccept
                        val acceptButton = ViewFinder.findChild(R.id.bannerButtonAccept, view) as ProgressButtonView?
                        if (acceptButton != null) {
                            id = R.id.bannerButtonClose
                            val closeButton = ViewFinder.findChild(R.id.bannerButtonClose, view) as AppCompatButton?
                            if (closeButton != null) {
                                // The root is cast only after the first four children are found. A
                                // root of a different type throws ClassCastException instead of
                                // the missing-view error.
                                val root = view as ConstraintLayout
                                id = R.id.itemPromoBannerContainer
                                val container = ViewFinder.findChild(R.id.itemPromoBannerContainer, view) as ConstraintLayout?
                                if (container != null) {
                                    id = R.id.itemPromoBannerContainerBackground
                                    val containerBackground = ViewFinder.findChild(R.id.itemPromoBannerContainerBackground, view) as FrameLayout?
                                    if (containerBackground != null) {
                                        val binding = ItemAreaBannerViewBinding(root, description, title, acceptButton, closeButton, container, containerBackground)
                                        return ClickableViewHolder(binding, root)
                                    }
                                }
                            }
                        }
                    }
                }
                // Before each lookup, id is set to the view about to be searched. After any failed
                // lookup it names that view, so the exception reports the first missing child in
                // the order checked.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            15 -> {
                val view = inflater.inflate(R.layout.item_epg_cu_upsell, parent, false)
                var id = R.id.cuUpsellBadge
                // The badge is only checked for presence. It is not passed to the binding.
                if ((ViewFinder.findChild(R.id.cuUpsellBadge, view) as TextView?) != null) {
                    val root = view as ConstraintLayout
                    id = R.id.cuUpsellEyebrow
                    val eyebrow = ViewFinder.findChild(R.id.cuUpsellEyebrow, view) as TextView?
                    if (eyebrow != null) {
                        id = R.id.cuUpsellTitle
                        val title = ViewFinder.findChild(R.id.cuUpsellTitle, view) as TextView?
                        if (title != null) {
                            val binding = TitledViewBinding(root, eyebrow, title, 1)
                            return EpgUpsellViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            25 -> {
                val view = inflater.inflate(R.layout.row_item_event_live_or_record_content_group, parent, false)
                val root = view as LinearLayoutCompat
                var id = R.id.focusFrame
                val focusFrame: View? = ViewFinder.findChild(R.id.focusFrame, view)
                if (focusFrame != null) {
                    val border = BorderBinding.bind(focusFrame)
                    id = R.id.headerName
                    val headerName = ViewFinder.findChild(R.id.headerName, view) as TextView?
                    if (headerName != null) {
                        id = R.id.recyclerContainer
                        // The container is required to exist, but only its presence matters. It is
                        // not stored in the binding.
                        if ((ViewFinder.findChild(R.id.recyclerContainer, view) as FrameLayout?) != null) {
                            id = R.id.rowOpacityView
                            val rowOpacityView: View? = ViewFinder.findChild(R.id.rowOpacityView, view)
                            if (rowOpacityView != null) {
                                id = R.id.rowRecycler
                                val rowRecycler = ViewFinder.findChild(R.id.rowRecycler, view) as FastScrollHorizontalRecyclerView?
                                if (rowRecycler != null) {
                                    val binding = RowItemEventLiveOrRecordContentGroupBinding(root, border, headerName, rowOpacityView, rowRecycler)
                                    return EventRowHolder(binding, root)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

*/
    // Piece: createTrackSelection (a copy of Media3's AdaptiveTrackSelection setup), a member that nothing calls; waits in src/pending/java.
/*
    fun createTrackSelection(trackGroup: TrackGroupData, ints: IntArray, selectionSource: TrackSelectionSource, builder: ImmutableList<*>?): AdaptiveSelection {
        // The three integer timing values are fixed here and are the same for every track group
        // and selection source.
        return AdaptiveSelection(trackGroup, ints, selectionSource, 10000, 25000, 25000, builder)
    }
*/
