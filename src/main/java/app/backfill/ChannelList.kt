package app.backfill

// Stands in for the one-value holder that no file of the tree declares: callers wrap a channel,
// a channel array or null in it and read it back from value.
data class ChannelList(@JvmField val value: Any?)
