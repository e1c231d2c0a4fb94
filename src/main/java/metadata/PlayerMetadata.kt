package metadata

/** What the player reports about its item: the kind of playback, its id, the titles it shows. */
data class PlayerMetadata(
    val kind: Kind,
    val id: String,
    val title: String,
    val channelName: String,
    val programTitle: String,
) {
    enum class Kind { LIVE, VIRTUAL, ARCHIVE, START_OVER }
}

/** Builds [PlayerMetadata] of each kind from the ids and titles it is handed. */
object PlayerMetadataFactory {
    fun createLive(id: String, title: String, channelName: String, programTitle: String) =
        PlayerMetadata(PlayerMetadata.Kind.LIVE, id, title, channelName, programTitle)

    fun createVirtual(id: String, title: String, channelName: String, programTitle: String) =
        PlayerMetadata(PlayerMetadata.Kind.VIRTUAL, id, title, channelName, programTitle)

    fun createArchive(id: String, title: String, channelName: String, programTitle: String) =
        PlayerMetadata(PlayerMetadata.Kind.ARCHIVE, id, title, channelName, programTitle)

    fun createStartOver(id: String, title: String, channelName: String, programTitle: String) =
        PlayerMetadata(PlayerMetadata.Kind.START_OVER, id, title, channelName, programTitle)
}
