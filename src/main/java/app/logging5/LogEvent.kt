// Stands in for the event type ElasticSearchReporter.postError takes: exactly the three kinds it turns into payloads.
package app.logging5

sealed class LogEvent
