package media

/**
 * A season of the series the player shows, as the player's playlist info lists it. The code only
 * stores and passes it.
 */
class VodSeason
