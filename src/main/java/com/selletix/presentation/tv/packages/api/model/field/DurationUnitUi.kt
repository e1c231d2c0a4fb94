package com.selletix.presentation.tv.packages.api.model.field

// Stands in for the UI duration unit that no file of the tree declares (values as its callers name them).
enum class DurationUnitUi { MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS, UNDEFINE }
