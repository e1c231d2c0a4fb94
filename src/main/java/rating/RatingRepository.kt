package rating

/**
 * The asset details view model's rating repository (AssetDetailsViewModel.ratingRepository); no file
 * calls a member of it yet. One per application component.
 */
class RatingRepository
