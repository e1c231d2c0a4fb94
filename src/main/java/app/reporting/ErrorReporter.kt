// Stands in for the error-reporter type ElasticSearchReporter is handed out as.
package app.reporting

interface ErrorReporter
