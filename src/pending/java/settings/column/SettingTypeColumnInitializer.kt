/*
 * Supplies lazily created parts of the settings type column, choosing by caseId. Case 0 makes the
 * item spacing decoration, case 1 makes view model creation extras whose callback builds the view
 * model, and any other id makes the preview adapter around the fragment's settingsWidget.
 */
package settings.column

import androidx.lifecycle.ViewModel
import app.di.RepositoryHolder
import app.preview3.WidgetPreviewAdapter
import app.ui.scroll.ItemSpacingDecoration
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnFragment
import dagger.hilt.android.lifecycle.withCreationCallback

class SettingTypeColumnInitializer(
    private val frag: SettingTypeColumnFragment,
    private val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any = when(caseId) {
        0-> {
            frag.run {
                // getDimension returns pixels as a float, and toInt drops the fraction, so 12.7
                // becomes 12.
                ItemSpacingDecoration(
                    resources
                        .getDimension(R.dimen.player_settings_item_spacing)
                        .toInt()
                )
            }
        }
        1-> {
            frag.run {
                // The callback is cast to a function from RepositoryHolder to ViewModel. When the
                // view model is created, SettingTypeColumnCallback case 2 receives the holder and
                // builds SettingTypeColumnViewModel.
                defaultViewModelCreationExtras.withCreationCallback(
                    SettingTypeColumnCallback(
                        frag = frag,
                        caseId = 2
                    ) as (RepositoryHolder) -> ViewModel
                )
            }
        }
        else -> {
            frag.run {
                WidgetPreviewAdapter(
                    settingValueAdapterHolder = settingsWidget
                )
            }
        }
    }
}
