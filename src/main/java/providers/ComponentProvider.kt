package providers

import app.player.PlayerComponents

/**
 * Supplies one of the player components' parts, chosen by [kind]: 15 is the player stats tracker.
 */
class ComponentProvider(@JvmField val components: PlayerComponents, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> components.extra
        else -> throw IllegalArgumentException("Unknown component kind $kind")
    }
}
