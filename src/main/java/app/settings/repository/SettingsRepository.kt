package app.settings.repository

/** The settings repository the age dialog is given (its injector fills the field; nothing of the build reads it). */
class SettingsRepository
