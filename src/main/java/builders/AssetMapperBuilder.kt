package builders

/**
 * The asset details view model's bookmarks slot (AssetDetailsViewModel.bookmarksRepository), which ViewModelFactory builds fresh for each view model; no file calls a member of it yet.
 */
class AssetMapperBuilder
