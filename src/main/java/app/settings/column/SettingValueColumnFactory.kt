/*
 * Supplies one of three objects to SettingValueColumnFragment on each call, chosen by kind: view
 * model creation extras, the preview adapter or the item spacing decoration.
 */
package app.settings.column

import androidx.lifecycle.ViewModel
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnFragment
import dagger.hilt.android.lifecycle.withCreationCallback
import app.di.ServiceHolder
import app.preview3.WidgetPreviewAdapter
import app.ui.scroll.ItemSpacingDecoration

class SettingValueColumnFactory(private val fragment: SettingValueColumnFragment, private val kind: Int)
    : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Registers the kind 1 callback, which builds the SettingValueColumnViewModel from the
            // ServiceHolder.
            0 -> fragment.defaultViewModelCreationExtras.withCreationCallback(
                SettingValueColumnCallback(fragment, 1) as (ServiceHolder) -> ViewModel
            )
            
            // adapterHolder must already be set, otherwise this throws NullPointerException.
            1 -> WidgetPreviewAdapter(fragment.adapterHolder!!)

            else -> fragment.resources.getDimension(R.dimen.player_settings_item_spacing).toInt()
                .let(::ItemSpacingDecoration)
        }
    }

}
