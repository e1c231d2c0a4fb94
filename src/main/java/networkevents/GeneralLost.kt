/*
 * Connection incident reason singleton that passes the name "GeneralLost" to its base.
 */
package networkevents

import events.ConnectionIncidentReason

object GeneralLost : ConnectionIncidentReason("GeneralLost")
