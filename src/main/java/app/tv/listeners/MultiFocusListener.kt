/*
 * One focus listener picks its behaviour by an integer type and casts its three untyped
 * constructor arguments to whatever that case expects. Types 0 and 4 show a tooltip over the
 * details container while a recommend or favourite button is focused, and hide it when focus
 * leaves. Type 1 forwards to the holder's touch helper and moves focus to the play button. Types 2
 * and 3 restyle channel and VOD preview cards. Any other type does nothing, and arguments of the
 * wrong type for the chosen case throw ClassCastException at the first focus change.
 */
package app.tv.listeners

import android.view.View

import app.binding.ChannelPreviewBinding
import app.binding.ConstraintPanelBinding
import app.binding.VodPreviewBinding
import app.tv.listeners.InfoTooltip as QualityType
import app.tvplatform.ViewUtils

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview

import viewholder.BaseViewHolder

import solretix.PreviewViewHolder as ChannelEvent
import solretix.PreviewViewHolder as VodEvent

import ui.button.ButtonGroupHolder

/**
 * The meaning of t, s and extra depends on type, so each case applies its own casts. Only s has a
 * fixed declared type, BaseViewHolder.
 */
class MultiFocusListener(private val t: Any, val s: BaseViewHolder, val extra: Any, private val type: Int) : View.OnFocusChangeListener {

    /**
     * Fixes type 1 and reorders the arguments: the item becomes t, the holder s and the panel
     * holder extra, matching the casts in case 1.
     */
    constructor(holder: ButtonGroupHolder, item: AssetInfoItemPreview, panelHolder: ButtonGroupHolder) :
        this(item, holder, panelHolder, 1)

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val item = t as AssetInfoItemPreview
                val vh = s as ButtonGroupHolder
                val pb = extra as ConstraintPanelBinding
                if (hasFocus) {
                    // The label names the opposite of the current state: an item marked not
                    // recommended gets the recommend string, and any other item gets
                    // do-not-recommend.
                    val label = if (item.controlPanelData.notRecommended) {
                        vh.itemView.context.getString(R.string.recommend)
                    } else vh.itemView.context.getString(R.string.do_not_recommend)
                    QualityType.showTooltip(label, pb.detailsContainer, R.id.btnNotRecommended)
                } else QualityType.hideTooltip(pb.detailsContainer)
            }
            1 -> {
                val item = t as AssetInfoItemPreview
                val vh = s as ButtonGroupHolder
                val pb = extra as ButtonGroupHolder
                // If the touch helper is null nothing is forwarded, but the play-button request
                // below still runs; if it is set, v must be non-null or the !! throws.
                vh.touchHelper?.run {
                    val view = v!!
                    vh.bindingAdapterPosition
                    onPreviewFocusChanged(item, view, hasFocus)
                }
                // The cast targets a nullable type, so a null binding skips the request, while a
                // non-null binding of another type throws.
                if (hasFocus) (pb.binding as ConstraintPanelBinding?)?.apply { details.btnPlay.requestFocus() }
            }
            2 -> {
                val pb = t as ChannelPreviewBinding
                val vh = s as ChannelEvent
                val preview = extra as ChannelBasePreview
                // The card's selected state mirrors focus; a null v throws here before any styling
                // is done.
                v!!.isSelected = hasFocus
                pb.run {
                    val divider = this.border
                    val title = this.title
                    // The border is shown only while the card has focus.
                    ViewUtils.setVisible(
                        divider.borderView,
                        hasFocus
                    )
                    // The holder's focus listener, if set, receives the preview, view and focus
                    // flag before the title and icons change.
                    vh.focusListener?.run {
                        vh.bindingAdapterPosition
                        onFocusChange(preview, v, hasFocus)
                    }
                    // Gaining focus shows the selected icon with a white title; losing it restores
                    // the default icon and a gray title.
                    if (hasFocus) { title.setTextColor(v.context.getColor(R.color.white100)); ViewUtils.setVisible(selectedIcon, true); ViewUtils.setVisible(defaultIcon, false) }
                    else { ViewUtils.setVisible(selectedIcon, false); ViewUtils.setVisible(defaultIcon, true)
                        title.setTextColor(v.context.getColor(R.color.gray300))
                    }
                }
            }
            // Same card styling as type 2, applied to VOD binding, holder and preview types.
            3 -> {
                val pb = t as VodPreviewBinding
                val vh = s as VodEvent
                val preview = extra as CalveVioPreview
                v!!.isSelected = hasFocus
                pb.run {
                    val divider = this.border
                    val title = this.title
                    ViewUtils.setVisible(
                        divider.borderView,
                        hasFocus
                    )
                    vh.focusListener?.run {
                        vh.bindingAdapterPosition
                        onFocusChange(preview, v, hasFocus)
                    }
                    if (hasFocus) { title.setTextColor(v.context.getColor(R.color.white100)); ViewUtils.setVisible(selectedIcon, true); ViewUtils.setVisible(defaultIcon, false) }
                    else { ViewUtils.setVisible(selectedIcon, false); ViewUtils.setVisible(defaultIcon, true)
                        title.setTextColor(v.context.getColor(R.color.gray300))
                    }
                }
            }
            // The watch-list (favourite) button's tip, which follows the asset's watch-list state.
            4 -> {
                val item = t as AssetInfoItemPreview
                // This case never casts s: it only needs BaseViewHolder's itemView for a context
                // to read strings.
                val pb = extra as ConstraintPanelBinding
                if (hasFocus) {
                    // With the asset already in the watch list the tip offers removal; otherwise
                    // it offers adding.
                    val label = if (item.controlPanelData.isFavorite) {
                        s.itemView.context.getString(R.string.asset_details_remove_favorite_tips)
                    } else s.itemView.context.getString(R.string.asset_details_add_to_favorite_tips)
                    QualityType.showTooltip(label, pb.detailsContainer, R.id.btnFavorite)
                } else QualityType.hideTooltip(pb.detailsContainer)
            }

        }
    }
}
