/*
 * A zero-argument callback for a gallery item whose behavior depends on which public constructor
 * built it. Passing binding first sets mode 0, which hides the catchup view and writes the
 * preview's title. Passing preview first sets mode 1, which loads the channel logo and hides the
 * title.
 */
package delegates2

import app.binding.GalleryItemBinding
import com.bumptech.glide.c_2
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import helpers.ImageLoader
import app.tvplatform.ViewUtils

// One of the two image load callbacks, picked by mode
class CalveVioBindTask private constructor(
    val mode: Int,
    val preview: CalveVioPreview,
    val binding: GalleryItemBinding
) : () -> Unit {

    constructor(
        binding: GalleryItemBinding,
        preview: CalveVioPreview
    ) : this(0, preview, binding)

    constructor(
        preview: CalveVioPreview,
        binding: GalleryItemBinding
    ) : this(1, preview, binding)

    override fun invoke() {
        // Only 0 is matched explicitly, so any other mode value takes the logo branch.
        when (mode) {
            0 -> {
                ViewUtils.hide(binding.catchup)
                c_2.F(binding.title)
                binding.title.text = preview.title
            }
            else -> {
                ImageLoader.loadLogo(preview.channelLogo, binding.galleryAssetLogo, binding.catchup)
                ViewUtils.hide(binding.title)
            }
        }
    }
}
