/*
 * Builds channel preview items for one of two layouts, chosen by the viewType given at
 * construction. For view type 0, createView inflates the horizontal security-mode channel layout
 * and looks up its required children in a fixed order. When all are found, it wraps them in a
 * ChannelEvent; when one is missing, it throws an exception naming that child. Any other view type
 * binds the live/record preview layout and wraps it in a ChannelViewHolder.
 */
package channel.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.media3.ui.PlayerView
import bindings.ItemEventLiveRecordBinding
import checks.Checks
import com.kyivstar.tv.nonmarket.R
import creators.PlaceholderCreator
import border.BorderBinding
import grid.ChannelEvent
import app.ui.holder2.ChannelViewHolder
import layouts.ItemGridChannelHorizontalSecurityModeBinding
import placeholders.PlaceholderItem
import app.preview2.PreviewViewFactory
import views.ViewFinder

class ChannelItemFactory(
    private val viewType: Int
) : PreviewViewFactory, PlaceholderCreator {

    companion object {
        /**
         * Works out value >= min and passes it to Checks.verify with a built message; for example,
         * requireAtLeast("count", 2, 3, "min") passes "count=2 cannot be less than min=3" with
         * false.
         */
        fun requireAtLeast(name: String, value: Int, min: Int, minName: String) {
            val isValid = value >= min
            Checks.verify("$name=$value cannot be less than $minName=$min", isValid)
        }
    }

    /**
     * Returns a new PlaceholderItem on every call.
     */
    override fun createPlaceholder(): PlaceholderItem {
        return PlaceholderItem()
    }

    /**
     * Both layouts are inflated with attachToParent false whatever the argument is, so the caller
     * places the returned object's root.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): Any {
        val borderView =
            when (this.viewType) {
                0 -> {
                    val view: View = inflater.inflate(
                        R.layout.item_grid_channel_horizontal_security_mode,
                        parent,
                        false
                    )
                    // Id of the child that is reported when a lookup fails
                    var missingId = R.id.border
                    val border = ViewFinder.findChild(R.id.border, view)
                    if (border != null) {
                        val borderBinding = BorderBinding.bind(border)
                        // Each step sets missingId just before its lookup, so a null result falls
                        // through to the throw with that child's id; for example, a missing logo
                        // reports logoImageView.
                        missingId = R.id.channelNameTextView
                        val channelName = ViewFinder.findChild(R.id.channelNameTextView, view) as TextView?
                        if (channelName != null) {
                            missingId = R.id.content
                            // The content card is only checked for presence and is not kept in the
                            // binding.
                            if (ViewFinder.findChild(R.id.content, view) as CardView? != null) {
                                missingId = R.id.itemPlayer
                                val player = ViewFinder.findChild(R.id.itemPlayer, view) as PlayerView?
                                if (player != null) {
                                    missingId = R.id.logoImageView
                                    val logo = ViewFinder.findChild(R.id.logoImageView, view) as ImageView?
                                    if (logo != null) {
                                        missingId = R.id.purchaseLabelTextView
                                        val purchaseLabel =
                                            ViewFinder.findChild(R.id.purchaseLabelTextView, view) as TextView?
                                        if (purchaseLabel != null) {
                                            // Reached only when all six children were found; the
                                            // root must be a LinearLayout or this cast throws.
                                            val layout = view as LinearLayout
                                            val binding = ItemGridChannelHorizontalSecurityModeBinding(
                                                layout,
                                                borderBinding,
                                                channelName,
                                                player,
                                                logo,
                                                purchaseLabel
                                            )
                                            // This returns from createView directly and skips the
                                            // assignment to borderView.
                                            return ChannelEvent(binding, layout)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached whenever any of the nested lookups above returned null.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }

                else -> {
                    // Every view type other than 0, negative ones included, uses the live/record
                    // preview layout.
                    val binding = ItemEventLiveRecordBinding.bind(
                        inflater.inflate(R.layout.item_live_record_preview, parent, false)
                    )
                    val root: LinearLayoutCompat = binding.root
                    ChannelViewHolder(binding, root, 0)
                }
            }
        return borderView
    }
}
