package media.util

// Piece: import only onStarted and onFinished use, called by no line of the tree; waits in src/pending/java.
/*
 import tasks.TaskHandle
*/
// Piece: onStarted, called by no line of the tree; waits in src/pending/java.
/*
    fun onStarted(task: TaskHandle) {
        // Completes the task at once without doing any work.
        task.complete()
    }
*/
// Piece: onFinished, called by no line of the tree; waits in src/pending/java.
/*
    fun onFinished(task: TaskHandle) {}
*/
