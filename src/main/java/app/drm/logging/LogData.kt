package app.drm.logging

/**
 * A record the error reporter can log.
 */
interface LogData
