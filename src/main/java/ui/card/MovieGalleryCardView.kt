/*
 * A concrete gallery movie card. It inflates view_movie_gallery, finds each required child by id
 * and wraps them in a ViewMovieGalleryBinding, which the property getters read. Inflation and
 * lookup run in init, so a layout missing any of the eight ids fails construction with a
 * NullPointerException that names the resource. This class supplies the abstract views of the base
 * class: the catch-up label and the logo are stored as fields, and the subtitle is read through
 * the binding. Selection changes are passed on to selectionListener after the base class has
 * handled them.
 */
package ui.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.measurement.f4_2
import com.kyivstar.tv.nonmarket.R
import databinding.ViewMovieGalleryBinding
import views.ViewFinder.findChildViewById as viewId

class MovieGalleryCardView(
    context: Context
) : BaseMovieCardView(context, null) {

    var layout: ViewMovieGalleryBinding

    override val catchUpView: AppCompatTextView

    override val logoView: AppCompatImageView

    val availability: AppCompatTextView
        get() = layout.galleryAvailability

    override val subtitle: AppCompatTextView
        get() = layout.galleryAssetSubtitle

    val title: AppCompatTextView
        get() = layout.galleryAssetTitle

    val imageView: AppCompatImageView
        get() = layout.galleryAssetPreview

    init {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        // Because attachToRoot is false, inflate returns the layout root itself, which is then
        // added explicitly below. This keeps the later cast to ConstraintLayout valid.
        val vRoot = LayoutInflater.from(context).inflate(R.layout.view_movie_gallery, this, false)

        addView(vRoot)

        val catchupView = viewId<AppCompatTextView>(R.id.catchupView, vRoot)
            ?: throw missingView(vRoot, R.id.catchupView)
        val assetLogo = viewId<AppCompatImageView>(R.id.galleryAssetLogo, vRoot)
            ?: throw missingView(vRoot, R.id.galleryAssetLogo)
        val assetPreview = viewId<AppCompatImageView>(R.id.galleryAssetPreview, vRoot)
            ?: throw missingView(vRoot, R.id.galleryAssetPreview)
        val assetProgress = viewId<ProgressBar>(R.id.galleryAssetProgress, vRoot)
            ?: throw missingView(vRoot, R.id.galleryAssetProgress)
        val assetSubtitle = viewId<AppCompatTextView>(R.id.galleryAssetSubtitle, vRoot)
            ?: throw missingView(vRoot, R.id.galleryAssetSubtitle)
        val assetTitle = viewId<AppCompatTextView>(R.id.galleryAssetTitle, vRoot)
            ?: throw missingView(vRoot, R.id.galleryAssetTitle)
        val availabilityView = viewId<AppCompatTextView>(R.id.galleryAvailability, vRoot)
            ?: throw missingView(vRoot, R.id.galleryAvailability)
        val infoBackground = viewId<View>(R.id.galleryInfoBackground, vRoot)
            ?: throw missingView(vRoot, R.id.galleryInfoBackground)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        layout = ViewMovieGalleryBinding(vRoot as ConstraintLayout, catchupView, assetLogo, assetPreview, assetProgress, assetSubtitle, assetTitle, availabilityView, infoBackground)

        catchUpView = catchupView
        logoView = assetLogo
    }

    /**
     * getResourceName turns the id into its package:type/name form for the message.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * The listener receives the new state only after the base class has applied it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        selectionListener?.invoke(selected)
    }

    fun setContent(content: String) {
        f4_2.r(layout.galleryAssetSubtitle, content)
    }

    fun setTitle(tittle: String) {
        layout.galleryAssetTitle.setText(tittle)
    }
}
