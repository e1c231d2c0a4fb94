/*
 * Maps a flow of stored menu stack entity lists to item lists, collecting each list through
 * FlowMappingCollector with selector 14.
 */
package menuflow

import app.flow.FlowMappingCollector
import app.menu.MenuStackItem
import app.menu.entity.MenuStackItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("UNCHECKED_CAST")
fun menuStackFlowMapper(source: Flow<List<MenuStackItemEntity>>): Flow<List<MenuStackItem>> =
    flow<Any?> { source.collect(FlowMappingCollector(this, 14)) } as Flow<List<MenuStackItem>>
