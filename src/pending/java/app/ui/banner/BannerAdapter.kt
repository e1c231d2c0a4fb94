/*
 * Fills a banner card from a TvAreaBannerPreview. Each subclass only chooses which preview type it
 * accepts and forwards it to bindBanner. bindBanner writes the text, colors, image, both buttons
 * and focus handling onto the holder's BannerViewBinding. Each color comes from a hex string and
 * is applied only when that string is non-empty, so an empty one leaves the view's current color
 * as it was.
 */
package app.ui.banner

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BannerViewBinding
import app.dispatch2.DispatchAction
import app.dispatch4.DispatchingLambda
import app.preview2.PreviewViewFactory
import app.imageloading.loadImage
import app.tvplatform.setVisible as showOrHide
import com.bumptech.glide.Glide
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import drm.error.ListLinker
import recycler.BaseViewHolder2
import ui.payment.ClickableViewHolder

abstract class BannerAdapter(val factory: PreviewViewFactory) : BaseViewHolder2(),
    PreviewViewFactory {
    companion object {
        @JvmStatic
        fun bindBanner(holder: ClickableViewHolder, item: TvAreaBannerPreview) {
            val originalData = item.data
            // If the holder has no BannerViewBinding, nothing is bound.
            val binding = holder.binding as BannerViewBinding?
            if (binding != null) {
                val titleView = binding.title
                ListLinker.setPopcornText(titleView, originalData.title)
                // Color.parseColor throws IllegalArgumentException for a non-empty string it
                // cannot parse. The same textColor also colors the description below.
                if (originalData.textColor.hexCode.isNotEmpty()) {
                    titleView.setTextColor(
                        Color.parseColor(originalData.textColor.hexCode)
                    )
                }

                val descriptionView = binding.description
                ListLinker.setPopcornText(descriptionView, originalData.description)
                if (originalData.textColor.hexCode.isNotEmpty()) {
                    descriptionView.setTextColor(
                        Color.parseColor(originalData.textColor.hexCode)
                    )
                }

                if (originalData.backgroundColor.hexCode.isNotEmpty()) {
                    binding.background.setBackgroundColor(
                        Color.parseColor(originalData.backgroundColor.hexCode)
                    )
                }
                val imageLink = originalData.bannerImages.imageSource
                // When there is no image source or URL, any previous image is cleared from the
                // recycled view.
                imageLink?.url?.let {
                    val imageView = binding.image
                    Glide.with(binding.root).loadImage(imageView, it, null)
                }
                // Clearing through Glide before dropping the drawable cancels any request still in
                // flight for this view, so an older image cannot land on it later.
                if (imageLink?.url == null) {
                    Glide.with(binding.root).clear(binding.image)
                    binding.image.setImageDrawable(null)
                }
                val button = binding.button

                // The button is hidden when actionButtonTitle has no value, yet its text is still
                // set on the next line.
                binding.button.showOrHide(originalData.actionButtonTitle.hasValue())

                button.setPopcornText(originalData.actionButtonTitle)

                if (originalData.buttonColor.hexCode.isNotEmpty()) {
                    button.setButtonBackgroundTintColor(
                        Color.parseColor(originalData.buttonColor.hexCode)
                    )
                }
                button.setOnClickListener { DispatchingLambda(holder, binding, item, 2).invoke() }


                // Both colors must be set, because each state list below needs one color for the
                // focused state and one for all others.
                if (originalData.btnTextColor.hexCode.isNotEmpty() &&
                    (originalData.buttonColor.hexCode.isNotEmpty())
                ) {
                    val colors = intArrayOf(
                        Color.parseColor(originalData.btnTextColor.hexCode),
                        Color.parseColor(originalData.buttonColor.hexCode)
                    )
                    // ColorStateList takes the first state set that matches, and the empty set
                    // matches anything. For example, with btnTextColor #FFFFFF and buttonColor
                    // #000000, the text is white while focused and black otherwise.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_focused), intArrayOf()
                    )
                    button.setTextColor(
                        ColorStateList(states, colors)
                    )

                    // The progress bar gets the swapped pair, so with the same example it is black
                    // while focused and white otherwise.
                    val oppositeColors = intArrayOf(
                        Color.parseColor(originalData.buttonColor.hexCode),
                        Color.parseColor(originalData.btnTextColor.hexCode)
                    )
                    button.setProgressBarTintColor(
                        ColorStateList(states, oppositeColors)
                    )
                }

                val closeBtn = binding.closeButton

                // Visibility follows isClosable alone. The text is replaced only when
                // closeButtonTitle has a value, and otherwise it keeps its earlier text.
                closeBtn.showOrHide(originalData.isClosable)

                if (originalData.closeButtonTitle.hasValue()) {
                    ListLinker.setPopcornText(closeBtn, originalData.closeButtonTitle)
                }
                closeBtn.setOnClickListener { DispatchAction(9, holder, item).invoke() }


                if (originalData.buttonColor.hexCode.isNotEmpty()) {
                    closeBtn.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(originalData.buttonColor.hexCode)
                    )
                }


                if (originalData.btnTextColor.hexCode.isNotEmpty() &&
                    (originalData.buttonColor.hexCode.isNotEmpty())
                ) {

                    // Runs under the same both-colors rule as the action button, with the text
                    // color passed first.
                    com.bumptech.glide.c_2.E(
                        closeBtn,
                        Color.parseColor(originalData.btnTextColor.hexCode),
                        Color.parseColor(originalData.buttonColor.hexCode)
                    )
                }

                // Kind 0 selects the banner branch of BannerFocusListener, which reports the
                // root's focus changes and hands gained focus to the action button.
                holder.binding?.run {
                    (this as BannerViewBinding).root?.onFocusChangeListener =
                        BannerFocusListener(0, holder, item)
                }
            }
        }
    }

    /**
     * The cast throws if the factory returns any other holder type, and bindBanner needs a
     * ClickableViewHolder.
     */
    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ClickableViewHolder {
        return factory.createView(
            inflater,
            parent,
            attachToRoot
        ) as ClickableViewHolder
    }
}
