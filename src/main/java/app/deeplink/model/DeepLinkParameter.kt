package app.deeplink.model

// Stands in for the parent of the deep link parameters (Source, Unknown) that no file of the tree declares.
sealed class DeepLinkParameter
