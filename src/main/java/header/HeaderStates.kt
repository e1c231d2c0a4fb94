package header

import headermode.HeaderMode

/** What the grid's header shows for the row that holds focus. */
sealed interface HeaderState

/** The plain header. */
object DefaultHeaderState : HeaderState {
    override fun toString() = "DefaultHeaderState"
}

/** The header opened out over the grid. */
object ExpandedHeaderState : HeaderState {
    override fun toString() = "ExpandedHeaderState"
}

/** The header of an episodes row. */
object EpisodeHeaderState : HeaderState {
    override fun toString() = "EpisodeHeaderState"
}

/** The header of a content group row. */
object ContentGroupHeaderState : HeaderState {
    override fun toString() = "ContentGroupHeaderState"
}

/** The header of an asset's rows, over the image of the asset's trailer. */
data class AssetHeaderState(val imageUrl: String) : HeaderState

/** The header is collapsed. */
object CollapsedHeaderMode : HeaderMode {
    override fun toString() = "CollapsedHeaderMode"
}

/** The header is expanded. */
object ExpandedHeaderMode : HeaderMode {
    override fun toString() = "ExpandedHeaderMode"
}

/** The header as it first shows, before any change of mode. */
object InitialHeaderMode : HeaderMode {
    override fun toString() = "InitialHeaderMode"
}
