package orientation

/**
 * Scroll logic a focus-aware list hands its key events and focus moves to; the list casts it to
 * the implementation it was given.
 */
interface ScrollController
