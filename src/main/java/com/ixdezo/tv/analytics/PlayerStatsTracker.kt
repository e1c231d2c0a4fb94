package com.ixdezo.tv.analytics

/**
 * The player's statistics tracker as the player setup holds it: `PlayerConfigs` and `PlayerDependencies` store it
 * and pass it on to `PlayerComponents`; no file calls a member of it.
 */
class PlayerStatsTracker
