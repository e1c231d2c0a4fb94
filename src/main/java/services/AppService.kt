package services

/**
 * The search screen's Hilt base (app.ui.hilt.HiltFragment) asks the application component for it
 * and keeps nothing of it; no file reads a member of it.
 */
class AppService
