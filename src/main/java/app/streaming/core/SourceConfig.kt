package app.streaming.core

// Stands in for the source of settings values that ConfigMap copies, which no file of the tree declares.
class SourceConfig(@JvmField val values: Map<*, *>)
