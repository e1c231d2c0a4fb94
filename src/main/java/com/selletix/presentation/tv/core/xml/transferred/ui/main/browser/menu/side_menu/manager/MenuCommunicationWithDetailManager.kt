/*
 * Relays MenuCommunicationEvent values to collectors of sharedEvents; each call to
 * setMenuCommunicationEvent launches a coroutine on the main dispatcher that emits the event.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MenuCommunicationWithDetailManager {
    
    /**
     * SupervisorJob stops one failed launch from cancelling the scope for later events.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    /**
     * With no replay and no buffer, an event emitted while nobody collects is dropped.
     */
    private val events = MutableSharedFlow<MenuCommunicationEvent>()
    val sharedEvents = events.asSharedFlow()
    
    fun setMenuCommunicationEvent(event: MenuCommunicationEvent) {
        scope.launch {
            events.emit(event)
        }
    }
}
