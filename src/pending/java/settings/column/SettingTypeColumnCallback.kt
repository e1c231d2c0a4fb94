/*
 * One Function1 that acts by caseId. Case 0 passes a picked TypePreview to the view model. Case 1
 * draws a SettingState: loading is ignored, and a ready state's list is submitted to the preview
 * adapter together with SettingTypeFocusRestorer case 1 as the submit callback. Any other id
 * builds the column's view model. p1 must match the type each case casts to, otherwise a
 * ClassCastException is thrown.
 */
package settings.column

import app.di.RepositoryHolder
import app.player.settings.PlayerSettingsDialog
import com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnFragment
import com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnViewModel
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview

class SettingTypeColumnCallback(
    private val frag: SettingTypeColumnFragment,
    private val caseId: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when(caseId) {
        0 -> {
            frag.run {
                val item = p1 as SettingsPreview.TypePreview
                viewModel.updateSelection(item)
            }
        }
        1-> {
            frag.run {
                val state = p1 as SettingState
                when (state) {
                    is SettingLoadingState -> Unit
                    is SettingReadyState -> {
                        // The restorer passed here runs its refresh branch, so a pending
                        // onViewEvent fires only after a list has been handed to the adapter.
                        widgetPreviewAdapter.value.submitList(
                            state.list,
                            SettingTypeFocusRestorer(
                                frag = frag,
                                caseId = 1
                            )
                        )
                    }
                }
            }
        }
        else -> {
            // This branch is reached through SettingTypeColumnInitializer case 1, which registers
            // this callback with caseId 2 for view model creation. The interactor and mapper come
            // from fresh provider lookups on the holder's app component, and the holder comes from
            // the parent dialog.
            val heldRepo = p1 as RepositoryHolder
            val holder = (frag.parentFragment as PlayerSettingsDialog).holder
            val appComponent = heldRepo.owner.appComponent
            SettingTypeColumnViewModel(
                settingsInteractor = appComponent.settingsInteractorProvider.get(),
                settingsUIMapper = appComponent.settingsUiMapperProvider.get(),
                holder
            )
        }
    }
}
