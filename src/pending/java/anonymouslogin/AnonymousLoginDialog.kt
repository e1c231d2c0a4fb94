package anonymouslogin

    // Piece: the injected navigator field, read by no line of the tree; waits in src/pending/java.
/*
    @Inject
    internal lateinit var navigator: Navigator
*/
