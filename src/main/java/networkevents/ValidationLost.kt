/*
 * Connection incident reason singleton that passes the name "ValidationLost" to its base.
 */
package networkevents

import events.ConnectionIncidentReason

object ValidationLost : ConnectionIncidentReason("ValidationLost")
