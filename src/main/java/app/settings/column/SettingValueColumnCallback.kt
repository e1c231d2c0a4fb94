/*
 * Acts as one callback whose role is picked by kind at construction, serving a
 * SettingValueColumnFragment as selection updater, view model builder, analytics hook, loading and
 * list renderer, and close handler. Kind 1 is the only branch that returns a value, a new
 * SettingValueColumnViewModel; every other branch falls through to Unit.
 */
package app.settings.column

import androidx.core.os.bundleOf
import channelinfo.CloseAction
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.TierPromotionState
import com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnFragment
import com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnViewModel
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview
import app.di.ServiceHolder
import app.player.settings.PlayerSettingsDialog
import app.preview3.WidgetPreviewAdapter
import app.tvplatform.setVisible

class SettingValueColumnCallback(private val fragment: SettingValueColumnFragment, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> fragment.viewModel.updateSelection(p1 as SettingsPreview.ValuePreview?)
            // Builds the view model from the holder's component and the settings view model of the
            // parent dialog; the parent must be a PlayerSettingsDialog or the cast throws
            // ClassCastException.
            1 -> return with(p1 as ServiceHolder) {
                val settingsVm = (fragment.requireParentFragment() as PlayerSettingsDialog).settingsViewModel
                with(owner.component) {
                    return@with SettingValueColumnViewModel(
                        playerSettingsInteractor.get(),
                        settingsPreviewFactory.get(),
                        settingsVm,
                        configStore.get(),
                        analyticsLoggerProvider.get() as analytics2.AnalyticsLogger
                    )
                }
            }

            2 -> {
                val item = p1 as SettingsPreview.ValuePreview?
                val viewModel = fragment.viewModel
                // Only locked items log a tier promotion view; a null or unlocked item does
                // nothing.
                if (item?.locked == true) {
                    viewModel.analyticsManager.logTierPromotionView(TierPromotionState.QUALITY_TIER_BUTTON)
                }
            }

            3 -> if (p1 is CloseAction) fragment.viewModel.setLoading(false)
            4 -> {
                // Only a ReadyState pushes its list to the adapter; a SettingValueItem leaves the
                // shown list unchanged.
                when (val previews = p1 as SettingValueItemBase) {
                    is SettingValueItem -> {}
                    is ReadyState -> fragment.adapter.submitList(previews.list)
                }
            }

            5 -> fragment.binding.let {
                // Loading true hides the list and shows the progress bar; false does the reverse.
                it.list.setVisible(!(p1 as Boolean))
                it.progressBar.setVisible(p1)
            }

            else -> when (val textValue = p1 as SettingsBase) {
                is SettingsPlaceholder -> {
                    val dialog = fragment.findPlayerSettingsDialog()

                    dialog?.closeDialog(false, false, false)
                }

                is TextValue -> {

                    // Publishes the chosen text under the upsell result key on the dialog's parent
                    // fragment manager before closing, so a listener there can pick it up; if no
                    // dialog is found nothing is sent or closed.
                    val dialog = fragment.findPlayerSettingsDialog()

                    dialog?.let {
                        it.parentFragmentManager.setFragmentResult(
                            "quality_upsell_result_key",
                            bundleOf("quality_upsell_target_quality" to textValue.text)
                        )

                        dialog.closeDialog(false, false, false)
                    }
                }
            }
        }

        return Unit
    }

}
