package factories

import androidx.leanback.widget.ClassPresenterSelector
import app.contentgroup.ContentGroupExpand
import app.gallery.GalleryPreviewPresenter
import app.tv.presenter.EmptyHintPresenter
import app.tv.presenter.ImageCardPresenter
import app.tv.presenter.LiveImageCardPresenter
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview

/**
 * Creates the search screen's row presenters on first use; [id] names the one the screen's lazy
 * field holds.
 */
class PresenterFactory(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        // The popular row: previews, then the entry that expands the whole content group.
        21 -> ClassPresenterSelector()
            .addClassPresenter(CalveVioPreview::class.java, GalleryPreviewPresenter(0))
            .addClassPresenter(ContentGroupExpand::class.java, GalleryPreviewPresenter(1))
        // The channels found.
        22 -> LiveImageCardPresenter()
        // The hint row shown when nothing was found.
        23 -> EmptyHintPresenter()
        // Cast and crew found.
        24 -> ImageCardPresenter()
        else -> throw IllegalArgumentException("No search presenter $id")
    }
}
