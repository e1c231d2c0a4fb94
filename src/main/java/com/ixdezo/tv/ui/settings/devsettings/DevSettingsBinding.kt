package com.ixdezo.tv.ui.settings.devsettings

import android.widget.Button
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.layout3.SettingsBinding

/**
 * Builds the developer settings binding from its views named as in the layout; the buttons and
 * texts go to the binding's fields in its constructor order.
 */
fun SettingsBinding(
    rootLayout: ConstraintLayout,
    clearLogsButton: Button,
    devAppVersionValue: TextView,
    optionsGroup: RadioGroup,
    logCodecs: Button,
    logsTextView: TextView,
    okButton: Button,
    closeButton: Button,
    toggleOne: Switch,
    toggleTwo: Switch,
    toggleThree: Switch,
    toggleFour: Switch,
    toggleFive: Switch,
    toggleSix: Switch,
    retryButton: Button,
): SettingsBinding = SettingsBinding(
    rootLayout, clearLogsButton, devAppVersionValue, optionsGroup, logCodecs, logsTextView, okButton,
    retryButton, toggleOne, toggleTwo, toggleThree, toggleFour, toggleFive, toggleSix, closeButton,
)
