// Stands in for the logout-failure event ElasticSearchReporter sends with the active profile and device details.
package app.logging5

data class ElasticSearchLogoutInfo(
    val apiRequestType: String,
    val providerName: String = "",
    val queryBody: String = "",
    val logType: String = "ERROR",
) : LogEvent()
