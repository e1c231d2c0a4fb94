/*
 * Binds compilation grid previews while the active profile's subscriber type is KIDS, loading the
 * content group's image into a kids compilation binding with two callbacks. Unlike the adult
 * adapter it applies no aspect-ratio check.
 */
package app.widgets

import app.binding.KidsCompilationBinding as KidsCompilationItemBinding
import callbacks.BindingCallback
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.brimetec.data.local.ProfileManager
import solretix.PreviewViewHolder
import app.grid.viewholders.GridViewHolderFactory
import images.load

class KidsCompilationAdapter(
    private val profileManager: ProfileManager,
    factory: GridViewHolderFactory,
) : BaseWidgetAdapter(factory) {

    /**
     * The adult adapter requires ADULT, so a given profile matches at most one of the two
     * compilation adapters, and with no active profile neither matches.
     */
    override fun matches(preview: WidgetPreview): Boolean =
        preview is CompilationGridPreview &&
            profileManager.active?.subscriberType == "KIDS"

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder,
    ) {
        val compilationCardPreview = preview as CompilationGridPreview
        val compilationItemBinding =
            holder.binding as KidsCompilationItemBinding? ?: return

        // Uses the channel placeholder rather than the compilations one, BindingCallback kind 15,
        // and SwitchAction kind 2, which runs c_2.p on the compilation name.
        compilationItemBinding.image.load(
            compilationCardPreview.contentGroup.getImage(),
            R.drawable.ic_placeholder_channel,
            BindingCallback(15, compilationItemBinding, compilationCardPreview),
            SwitchAction(compilationItemBinding, 2)
        )
    }
}
