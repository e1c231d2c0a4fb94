/*
 * Connection incident reason singleton that passes the name "WifiStateLost" to its base.
 */
package networkevents

import events.ConnectionIncidentReason

object WifiStateLost : ConnectionIncidentReason("WifiStateLost")
