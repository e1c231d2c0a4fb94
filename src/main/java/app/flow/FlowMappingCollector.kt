/*
 * Forwards each upstream value to a downstream collector after converting it by a case number
 * fixed at construction: a preferences snapshot becomes a boolean flag, and a list of stored menu
 * entities becomes menu stack items.
 */
package app.flow

import app.menu.MenuStackItem
import app.menu.entity.MenuStackItemEntity
import com.ixdezo.tv.ui.settings.preferences.player.PlayerDebugDataStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps or filters each value according to [caseIndex]
 * before forwarding it to [downstream].
 */
class FlowMappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any case number other than 4 or 14 emits nothing, so the value is dropped.
        when (caseIndex) {
            4 -> {
                val preferences = value as androidx.datastore.preferences.core.Preferences
                // Comparing with true turns a missing key into false, so downstream never gets
                // null.
                downstream.emit(preferences[PlayerDebugDataStore.MOCKED_DRM_LICENSE_KEY] == true)
                Unit
            }

            14 -> {
                val entities = value as List<MenuStackItemEntity>
                downstream.emit(
                    entities.map {
                        // The list keeps its order and size, and three fields are copied into each
                        // item.
                        MenuStackItem(
                            menuAreaId = it.menuAreaId,
                            contentAreaUuid = it.contentAreaUuid,
                            parentMenuAreaId = it.parentMenuAreaId
                        )
                    }
                )
                Unit
            }

        }
    }
}
