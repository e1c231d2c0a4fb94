package app.tvplatform

    // Piece: lazyService, the platform service (TvPlatformService, declared nowhere) that no line of the tree reads; waits in src/pending/java.
/*
    /**
     * Built on first access; displayProfile is already initialised, since it is assigned during
     * construction.
     */
    val lazyService by lazy { TvPlatformService(context, this) }
*/
