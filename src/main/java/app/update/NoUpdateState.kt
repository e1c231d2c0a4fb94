package app.update

/** The update check found no update to offer. */
object NoUpdateState : UpdateState()
