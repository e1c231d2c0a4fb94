package startpage

/** The screen the app opens on; the id is what the settings store keeps ("main" when nothing is stored). */
sealed class StartPageValue(val id: String)

/** The main (landing) page, the default. */
data object StartPageLandingPage : StartPageValue("main")

/** The live channels: the app starts in live playback (through the START_PAGE_LIVE deep link). */
data object StartPageLiveChannels : StartPageValue("live")
