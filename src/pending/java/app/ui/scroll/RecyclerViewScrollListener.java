package app.ui.scroll;

// Piece: the logger import only onScrolled uses; waits in src/pending/java.
/*
 import timber.log.Timber;
*/
// Piece: the import only onScrolled uses; waits in src/pending/java.
/*
 import app.socket.DimensionBase;
*/
// Piece: onScrolled and its timing log, which no line of the tree reaches (no subclass of this listener exists); waits in src/pending/java.
/*
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // updateView runs on every scroll callback, so its duration is measured and logged
        // together with the child count.
        long start = System.nanoTime();
        updateView(recyclerView);
        long elapsed = System.nanoTime() - start;

        Timber.Forest logger = Timber.Forest;
        logger.tag(DimensionBase.TAG);
        logger.d("updateView: " + (elapsed / 1000) + "us" + " childCount = " + recyclerView.getChildCount());
    }
*/
