// Stands in for the missing enum of a crew member's role on an asset; constants as the code names them.
package tv.oneplusone.core.model.crew

enum class CrewType {
    Actor, Director, Unknown
}
