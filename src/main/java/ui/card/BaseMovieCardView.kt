/*
 * Base class for leanback movie cards whose subclasses supply a logo image, a subtitle and a
 * catch-up label. Focus controls the subtitle: a focused card scrolls it as an endless marquee and
 * fades it to full opacity, and an unfocused card stops the fade and returns to an end ellipsis.
 * setCatchUp shows or hides the logo and the label together, and loads the logo with Glide.
 */
package ui.card

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.BaseCardView
import com.kyivstar.tv.nonmarket.R
import com.bumptech.glide.request.RequestOptions
import app.tvplatform.gone
import app.tvplatform.visible

abstract class BaseMovieCardView(
    context: Context,
    attrs: AttributeSet?
) : BaseCardView(context, attrs) {
    /**
     * Not called in this class; MovieGalleryCardView invokes it on each setSelected.
     */
    var selectionListener: ((Boolean) -> Unit)? = null

    abstract val logoView: AppCompatImageView

    abstract val subtitle: AppCompatTextView

    abstract val catchUpView: AppCompatTextView

    final override fun hasOverlappingRendering(): Boolean = false

    final override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        if (focused) {
            subtitle.setHorizontallyScrolling(true)
            subtitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            // A limit of -1 makes the marquee repeat forever.
            subtitle.marqueeRepeatLimit = -1
            subtitle.animate().alpha(1.0f).setDuration(200L).start()
        } else {
            subtitle.animate().cancel()
            subtitle.setHorizontallyScrolling(false)
            subtitle.ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun setCatchUp(imageUrl: String?) {
        // Null, empty and whitespace-only urls all count as missing and hide both views.
        if (imageUrl.isNullOrBlank().not()) {
            catchUpView.visible()
            logoView.visible()

            // If the load fails, the promo placeholder is shown instead.
            val errorOptions = RequestOptions().error(R.drawable.placeholder_asset_promo)
            val options = errorOptions as RequestOptions
            com.bumptech.glide.Glide.with(logoView)
                .load(imageUrl)
                .apply(options)
                .listener(app.imageloading.ImageLoadListener(logoView, 2))
                .into(logoView)
        } else {
            catchUpView.gone()
            logoView.gone()
        }
    }
}
