/*
 * Works the same way as CalveVioBindTask, but for popular previews. Binding-first construction
 * gives mode 0, which shows the title and sets its text. Preview-first construction gives mode 1,
 * which loads the channel logo into galleryAssetLogo with catchup and passes the title to c_2.p.
 */
package delegates2

import app.binding.GalleryItemBinding
import com.bumptech.glide.c_2
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import helpers.ImageLoader
import app.tvplatform.ViewUtils

// One of the two image load callbacks, picked by mode
class PopularCalveVioBindTask private constructor(
    val mode: Int,
    val preview: PopularCalveVioPreview,
    val binding: GalleryItemBinding
) : () -> Unit {

    constructor(
        binding: GalleryItemBinding,
        preview: PopularCalveVioPreview
    ) : this(0, preview, binding)

    constructor(
        preview: PopularCalveVioPreview,
        binding: GalleryItemBinding
    ) : this(1, preview, binding)

    override fun invoke() {
        // Any mode other than 0 follows the logo branch.
        when (mode) {
            0 -> {
                c_2.p(binding.catchup)
                ViewUtils.show(binding.title)
                binding.title.text = preview.title
            }

            else -> {
                ImageLoader.loadLogo(preview.channelLogo, binding.galleryAssetLogo, binding.catchup)
                c_2.p(binding.title)
            }
        }
    }

}
