package app.playback.controls;

// Piece: import of the hide task, used only by the fenced sharedState branch below; waits in src/pending/java.
/*
import controltasks.HideControlsTask;
*/
        // Piece: the hide timer of a set sharedState (non-null case), which no line of the tree assigns; waits in src/pending/java.
/*
        if (scrollControllerFactory != null) {
            ((Timer) scrollControllerFactory.hideTimer).cancel();
            Timer timer = new Timer();
            timer.schedule(new HideControlsTask(scrollControllerFactory), 1500L);
            scrollControllerFactory.hideTimer = timer;
        }
*/
