package connection

/** The view models' connection manager is the monitor NetworkViewModel takes. */
typealias ConnectionManager = app.connection.ConnectionMonitor
