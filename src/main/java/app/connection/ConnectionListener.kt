package app.connection

/** A network callback that ConnectionMonitor keeps and asks for the state it last saw. */
interface ConnectionListener
