package com.selletix.presentation.tv.updater.api.model

// Stands in for the settings screen an updater action opens, which no file of the tree declares (values as its callers name them).
enum class SettingsType { PERMISSION, STORAGE }
