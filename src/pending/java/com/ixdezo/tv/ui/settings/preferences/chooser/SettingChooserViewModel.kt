/*
 * Extension functions on SettingChooserViewModel that build the chooser state from the stored
 * preference and write a chosen item back. Both launch in viewModelScope, so they are cancelled
 * together with the view model.
 */
package com.ixdezo.tv.ui.settings.preferences.chooser

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import preferences.PreferenceItem
import app.settings.chooser.SettingChooseItem
import kotlin.collections.firstOrNull
import kotlin.collections.map

/**
 * Example: with variant ids a, b and c and a stored id of b, b comes out both selected and
 * focused. With no match, nothing is selected and a is focused.
 */
fun SettingChooserViewModel<*>.loadSettings() {
    viewModelScope.launch {
        val selectedVariant = preferencesGroup.handle().id
        val chooser = getChooserSettings()
        val selectedItem = chooser.variants.firstOrNull { it.id == selectedVariant }
        // Focus the selected item, or the first one when nothing is selected
        val initialFocusedItem = chooser.variants.firstOrNull { it.id == selectedItem?.id }
            ?: chooser.variants.firstOrNull()

        val items = chooser.variants.map {
            it.copy(
                selected = it.id == selectedItem?.id,
                focused = it.id == initialFocusedItem?.id
            )
        }
        // The state is published only after both flags are set on every copied variant.
        mutableState.value = SettingChooserState.Content(ChooserSettings(items, chooser.title, chooser.subtitle))
    }
}

fun <T : PreferenceItem> SettingChooserViewModel<T>.onItemSelected(item: SettingChooseItem) {
    viewModelScope.launch {
        // The item's preferenceItem is cast to the view model's T before it is handed to
        // handleWith.
        preferencesGroup.handleWith(item.preferenceItem as T)
    }
}
