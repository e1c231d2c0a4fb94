package coroutines.handler

/**
 * An action given to an ActionHandler; the handler's callers read no members of it.
 */
interface ActionRequest
