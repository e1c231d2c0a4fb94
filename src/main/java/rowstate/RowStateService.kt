package rowstate

/**
 * The search result rows' Hilt base (app.ui.hilt.HiltLeanbackFragment) asks the application
 * component for it and keeps nothing of it; no file reads a member of it.
 */
class RowStateService
