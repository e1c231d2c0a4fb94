package events

object NoInternetAccessReason : ConnectionIncidentReason("NO_INTERNET_ACCESS")
