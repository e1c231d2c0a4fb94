// Stands in for the name the log event classes import; the sealed class lives with its subclasses in app.logging5.
package app.state4

typealias LogEvent = app.logging5.LogEvent
