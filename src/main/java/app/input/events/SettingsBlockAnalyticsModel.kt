package app.input.events

/**
 *  [SettingsBlockAnalyticsModel] is a data class that represents the information about a block of settings
 */
data class SettingsBlockAnalyticsModel(
  /* The name of the settings block */
  var blockName: String,

  /* The selected value, empty by default */
  var selectedValue: String = "",

  /* The marker change value, "false" by default */
  var markerChange: String = "false",

  /* The changed value, "null" by default */
  var changedValue: String = "null",
)
