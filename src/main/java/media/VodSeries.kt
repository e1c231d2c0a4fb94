package media

/**
 * An episode list entry of a series in the player's playlist info (keyed by the series' preview).
 * The code only stores and passes it.
 */
class VodSeries
