package trailer

/** A grid item whose focus starts its trailer (rather than a live stream). */
interface TrailerPreview
