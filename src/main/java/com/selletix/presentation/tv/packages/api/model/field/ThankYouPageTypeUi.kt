package com.selletix.presentation.tv.packages.api.model.field

// Stands in for the UI thank-you page type that no file of the tree declares (the values of the domain ThankYouPageType).
enum class ThankYouPageTypeUi { SUPERPOWER_DEFAULT, SUPERPOWER_WARNING, SUPERPOWER_GRACE, SUPERPOWER_NO_GRACE, UNKNOWN }
