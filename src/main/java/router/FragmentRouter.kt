package router

/** The home's child router as the screens that put a fragment over the current area see it. */
typealias FragmentRouter = dispatch.SelectionCallbacks
