package eventmapping

/**
 * The match centre events' mapper (a constructor parameter of EventsPaginationUseCase). Nothing in
 * the tree reads a member of it.
 */
class EventMapper
