/*
 * Binds compilation grid previews for an adult profile. matches requires the active profile's
 * subscriber type to be ADULT and the image aspect ratio to be anything but SQUARE. bind loads the
 * content group's image into the compilation binding with a compilations placeholder and two
 * callbacks.
 */
package app.widgets

import app.binding.AdultCompilationBinding as CompilationItemBinding
import callbacks.BindingCallback
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.ixdezo.android.domain.model.content.ContentGroup
import com.brimetec.data.local.ProfileManager
import solretix.PreviewViewHolder
import app.grid.viewholders.GridViewHolderFactory
import images.load

class AdultCompilationAdapter(
    private val profileManager: ProfileManager,
    factory: GridViewHolderFactory,
) : BaseWidgetAdapter(factory) {

    /**
     * With no active profile the comparison is against null and is false, so no preview matches.
     */
    override fun matches(preview: WidgetPreview): Boolean =
        preview is CompilationGridPreview &&
            profileManager.active?.subscriberType == "ADULT" &&
            preview.imageAspectRatio != ContentGroup.ImageAspectRatio.SQUARE

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder,
    ) {
        val compilationCardPreview = preview as CompilationGridPreview
        // A null binding skips the load. Any other binding type makes the cast throw.
        val compilationItemBinding =
            holder.binding as CompilationItemBinding? ?: return

        // The load gets a BindingCallback of kind 14 with the binding and preview, and
        // SwitchAction kind 1, which runs c_2.p on the compilation name.
        compilationItemBinding.image.load(
            compilationCardPreview.contentGroup.getImage(),
            R.drawable.ic_placeholder_compilations,
            BindingCallback(14, compilationItemBinding, compilationCardPreview),
            SwitchAction(compilationItemBinding, 1)
        )
    }
}
