/*
 * Declares one suspending entry point for processing an ActionRequest.
 */
package coroutines.handler

interface ActionHandler {
    suspend fun handleAction(action: ActionRequest)
}
