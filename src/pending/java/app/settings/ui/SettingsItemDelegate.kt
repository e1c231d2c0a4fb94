/*
 * Base for settings row delegates: view creation goes to the injected factory, and bindCommon runs
 * the base binding, then builds on first use two background tints that subclasses apply by
 * selection state.
 */
package app.settings.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewDelegateBase
import app.preview2.PreviewViewFactory
import app.settings.holder.SettingsPreviewHolderBase
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview

abstract class SettingsItemDelegate(
    private val delegate: PreviewViewFactory<SettingsPreviewHolderBase>,
) : PreviewDelegateBase<SettingsPreviewHolderBase, SettingsPreview>(),
    PreviewViewFactory<SettingsPreviewHolderBase> {
    /**
     * Both tints are assigned only in initColorTints, and reading one before that throws.
     */
    lateinit var selectedColorTint: ColorStateList
    lateinit var defaultColorTint: ColorStateList
    /**
     * Subclasses call this from bind before they read the tints.
     */
    fun bindCommon(item: SettingsPreview, viewHolder: SettingsPreviewHolderBase, index: Int) {
        super.bind(item, viewHolder, index)
        val context = viewHolder.itemView.context
        initColorTints(context)
    }

    fun initColorTints(context: Context) {
        // Only the selected tint is checked because both are assigned together; any later call
        // returns at once.
        if (::selectedColorTint.isInitialized) return
        selectedColorTint = ColorStateList.valueOf(context.resources.getColor(R.color.white200_05))
        // Color 0 is fully transparent, so unselected rows get no visible tint.
        defaultColorTint = ColorStateList.valueOf(0)
    }

    final override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup,
        isParentRecyclerView: Boolean,
    ): SettingsPreviewHolderBase {
        return delegate.createView(inflater, container, isParentRecyclerView)
    }
}
