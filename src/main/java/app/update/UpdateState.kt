package app.update

/**
 * What the update check found out about the installed version; UpdateRequiredState carries the
 * versions and the link when an update is available.
 */
abstract class UpdateState
