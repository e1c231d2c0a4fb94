package com.selletix.presentation.tv.packages.api.model.field

// Stands in for the UI video quality that no file of the tree declares (the values of the domain VideoQuality).
enum class VideoQualityUi { SD, HD, FULL_HD }
