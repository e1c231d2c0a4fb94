/*
 * Callable that applies one preview to its binding when invoked. The constructor used fixes the
 * behaviour for the object's lifetime: both take the same two arguments, and only their order
 * decides the mode. Each invoke re-applies the preview held in the object.
 */
package app.calvevio

import app.binding.CalveVioPreviewBinding
import helpers.ImageLoader
import app.tvplatform.hide
import app.tvplatform.show
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview

class CalveVioUpdateAction : () -> Unit {
    /**
     * Binding-first argument order selects mode 0.
     */
    constructor(binding: CalveVioPreviewBinding, preview: CalveVioPreview) {
        this.mode = 0
        this.binding = binding
        this.preview = preview
    }

    /**
     * Preview-first argument order selects mode 1; any value other than 0 goes to the logo branch.
     */
    constructor(preview: CalveVioPreview, binding: CalveVioPreviewBinding) {
        this.mode = 1
        this.binding = binding
        this.preview = preview
    }

    // 0 shows the title instead of the catchup block, otherwise the logo is loaded and the title hidden.
    val mode: Int
    val binding: CalveVioPreviewBinding
    val preview: CalveVioPreview

    override fun invoke() {
        when (mode) {
            0 -> {
                val catchup = binding.catchup
                catchup.hide()
                val title = binding.title
                title.show()
                title.text = preview.title
            }
            else -> {
                // The catchup view is handed to the loader together with the logo view instead of
                // being shown or hidden here.
                ImageLoader.loadLogo(preview.logoUrl, binding.galleryAssetLogo, binding.catchup)
                binding.title.hide()
            }
        }
    }
}
