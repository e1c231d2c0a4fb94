package programstate

/** The live sync state of a programme: on air, followed live. */
enum class ProgramStateEnum {
    IN_LIVE
}
