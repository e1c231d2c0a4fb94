package events

class EventFormatter(
    val part1: Any?
)
