// Stands in for the error-reporter type ElasticSearchReporter is handed out as.
package app.reporting

import app.drm.logging.LogData

interface ErrorReporter {
    fun log(data: LogData)
}
