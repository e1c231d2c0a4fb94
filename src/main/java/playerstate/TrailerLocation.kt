package playerstate

/** Where a trailer plays: behind the grid or on an asset's details. */
enum class TrailerLocation {
    GRID,
    ASSET_DETAILS
}
