package app.tracing

/** Key of one attribute attached to a tracing event; it wraps the attribute's string name. */
data class TraceAttributeKey(val name: String) {
    override fun toString(): String = name
}
