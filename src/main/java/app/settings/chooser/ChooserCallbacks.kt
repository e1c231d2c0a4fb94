package app.settings.chooser

import live.playback.LivePlaybackData
import app.settings.action.CloseSettings
import app.settings.action.NavigateToLive
import settings.SettingsAction
import app.state3.ShowToast
import events.ToastEvent
import timber.log.Timber

internal fun ChooserDialogFragment.onAction(action: SettingsAction){
    Timber.d("onAction: $action")
    // The branches cover ShowToast, NavigateToLive and CloseSettings; other actions fall through
    // with no effect.
    when(action){
        is ShowToast -> {
            globalNavigation.openDetails(ToastEvent(action.data))
        }
        NavigateToLive -> {
            globalNavigation.openPlayer(LivePlaybackData.DEFAULT, null, null)
        }
        CloseSettings -> {
            // Dismisses without a history entry or enter/exit animation.
            dismiss()
        }
    }
}

// Reports the chooser title and the currently focused option to analytics.
internal fun ChooserDialogFragment.onChange(chooserState: ChooserState){
    if (chooserState is Content){
        chooserViewModel().measurementHelper.trackTitle(requireContext().getString(chooserViewModel().getTitleResId()))
        // Only the first focused option is reported; if none is focused, only the title is
        // tracked.
        val checked = chooserState.settingChooser.variants.firstOrNull { it.isFocused }
        if (checked != null){
            // The option's type() is passed to getString, so it is read as a string resource
            // id.
            chooserViewModel().measurementHelper.trackCheckedOption(requireContext().getString(checked.preferenceItem.type()))
        }
    }
}

// Reports a newly chosen option to analytics.
internal fun ChooserDialogFragment.onChecked(item: SettingChooseItem){
    // isChecked comes from isFocused, not isSelected.
    chooserViewModel().measurementHelper.trackChangedValue(
        isChecked = item.isFocused,
        value = requireContext().getString(item.preferenceItem.type())
    )
}
