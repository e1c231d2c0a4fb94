package deviceinfo

class DisplayInfo(
    val context: Any?
)
