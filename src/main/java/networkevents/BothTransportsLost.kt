/*
 * Connection incident reason singleton that passes the name "BothTransportsLost" to its base.
 */
package networkevents

import events.ConnectionIncidentReason

object BothTransportsLost : ConnectionIncidentReason("BothTransportsLost")
