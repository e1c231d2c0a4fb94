package uimodel

// Stands in for the parent of typed UI models (RequiredUpdateUi) that no file of the tree declares; type tells the kinds apart.
abstract class TypedUiModel(val type: Int)
