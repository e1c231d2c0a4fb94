/*
 * Renders a content-group row in a preview list. canHandle accepts only ContentGroupPreview items,
 * createView hands inflation to the injected ContentGroupFactory, and bind fills the group binding
 * of the RootViewHolder it returns. bind writes the group name, then styles the row from the
 * preview's selection state: the end arrow icon, the row background, and a text color that the
 * icon tint repeats. bind casts both arguments without checking them, so it must only be called
 * with a preview that canHandle accepted and a holder made by createView.
 */
package delegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory
import app.ui.eventstatus.BaseAdapterDelegate
import app.view.RootViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import extensions.setDrawableTint
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectionState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview
import recycler.PreviewHolderBase
import viewholder3.ContentGroupFactory

class ContentGroupPreviewDelegate(
    private val factory: ContentGroupFactory
) : BaseAdapterDelegate(), PreviewViewFactory {

    override fun bind(preview: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        // An unchecked cast: any other preview type throws ClassCastException, which canHandle is
        // there to prevent.
        val epgPreview = (preview as ContentGroupPreview)

        (holder as RootViewHolder).groupBinding.apply {
            tvGroupName.text = epgPreview.name
            val contentGroup = this.root
            val textView = this.tvGroupName
            // Each branch sets the drawable, background, text color and tint, so no styling from
            // an earlier bind of this same holder is left behind.
            when (epgPreview.selectionState) {
                SelectionState.DEFAULT -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_right_arrow_white_24,
                        0
                    )
                    // Clearing the background removes the drawable that the SELECTED branch may
                    // have set on this row.
                    contentGroup.background = null
                    // Text and arrow get the same gray, so the icon matches the label.
                    textView.setTextColor(contentGroup.context.resources.getColor(R.color.gray400))
                    textView.setDrawableTint(ColorStateList.valueOf(contentGroup.context.resources.getColor(R.color.gray400)))
                }

                SelectionState.SELECTED -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_right_arrow_white_24,
                        0
                    )
                    // Only SELECTED sets a background drawable and switches text and icon to
                    // white_2.
                    contentGroup.setBackgroundResource(R.drawable.bg_epg_cg_day_selected_state)
                    textView.setTextColor(
                        textView.context.resources.getColor(R.color.white_2)
                    )
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_right_arrow_white_24,
                        0
                    )

                    // The arrow is tinted with the same white_2 as the text.
                    textView.setDrawableTint(
                        ColorStateList.valueOf(
                            textView.context.resources.getColor(R.color.white_2)
                        )
                    )
                }

                SelectionState.DISABLED -> {
                    // Passing 0 for all four positions removes every compound drawable, so a
                    // disabled group shows no arrow.
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    contentGroup.background = null
                    textView.setTextColor(contentGroup.context.resources.getColor(R.color.gray400))
                    textView.setDrawableTint(ColorStateList.valueOf(contentGroup.context.resources.getColor(R.color.gray400)))
                }
            }
        }
    }

    /**
     * The adapter uses this type check to pick this delegate, and it must match the cast in bind.
     */
    override fun canHandle(preview: WidgetPreview): Boolean {
        return preview is ContentGroupPreview
    }

    /**
     * Returns the factory's holder unchanged; bind later relies on it being a RootViewHolder.
     */
    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): RootViewHolder = factory.createView(inflater, parent, attachToParent)
}
