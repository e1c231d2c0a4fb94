/*
 * Reacts to focus changes for one of two kinds of view, chosen by kind. Kind 0 is a banner, where
 * target is its ClickableViewHolder and payload its TvAreaBannerPreview. Any other value is an
 * asset-details panel, where target is the AssetInfoItemPreview and payload its
 * ConstraintPanelBinding. The casts throw when the pair does not fit the kind.
 */
package app.ui.banner

import android.view.View
import app.binding.BannerViewBinding
import app.binding.ConstraintPanelBinding
import app.parcel.QualityType
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import ui.payment.ClickableViewHolder

class BannerFocusListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val holder = target as ClickableViewHolder
                val item = payload as TvAreaBannerPreview
                // When a router is present it hears every change, gained or lost, before focus
                // moves on, and v must then be non-null.
                holder.router?.let { callback ->
                    val view = v!!
                    holder.itemPosition()
                    callback.onPreviewFocusChanged(item, view, hasFocus)
                }
                // Focus gained by the banner root passes straight to its action button.
                if (hasFocus) {
                    val binding = holder.binding as BannerViewBinding?
                    binding?.button?.requestFocus()
                }

            }

            else -> {
                val item = target as AssetInfoItemPreview
                val binding = payload as ConstraintPanelBinding
                if (hasFocus) {
                    // The tip offers removal when the asset is already a favorite and adding
                    // otherwise. It is shown against btnFavorite and hidden again when focus is
                    // lost.
                    val text = if (item.asset().isFavorite()) {
                        v!!.context.getString(R.string.asset_details_remove_favorite_tips)
                    } else {
                        v!!.context.getString(R.string.asset_details_add_to_favorite_tips)
                    }
                    val container = binding.itemInfoAssetPanel

                    QualityType.showTip(text, container, R.id.btnFavorite)
                } else {

                    QualityType.hideTip(binding.itemInfoAssetPanel)
                }
            }
        }

    }

}
