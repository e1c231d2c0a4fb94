package app.channel3

// New assets for the channel row identified by contentGroupId.
data class ChannelRowUpdate(val contentGroupId: String, val newAssets : List<Any>)
