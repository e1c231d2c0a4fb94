package com.selletix.presentation.tv.core.recycler.view.core.button

// Stands in for the progress button state that no file of the tree declares (values as its callers name them).
enum class ProgressButtonState { IDLE, IN_PROGRESS, PROGRESS, DISABLED }
