package uistate

/**
 * The asset details view model's screen-state holder (AssetDetailsViewModel.screenStateHolder), which the view-model component builds fresh for each view model; no file calls a member of it yet.
 */
class ScreenStateHolder
