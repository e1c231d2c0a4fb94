/*
 * Action whose random UUID makes each new instance unequal to the others.
 */
package app.state3

import java.util.UUID

data class ReplaceCatfishBanner(
    val uuid: UUID = UUID.randomUUID(),
) : PlaybackAction()
