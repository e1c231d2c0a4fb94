/*
 * Holds a PrineNixHolder given at construction and defines no behavior of its own.
 */
package prinenix

import app.playback.analytics.PrineNixHolder

class PrineNixProvider(
    val prineNixHolder: PrineNixHolder
)
