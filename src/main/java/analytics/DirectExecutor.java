/*
 * Executor whose behaviour is fixed by the mode given at construction. Mode 1 posts each task to
 * the handler from MainLooper.getHandler(). Every other mode, including the shared DIRECT
 * instance's 0, runs the task at once on the calling thread.
 */
package analytics;

import java.util.concurrent.Executor;

import looper.MainLooper;

public final class DirectExecutor implements Executor {
    public final int mode;
    public static final DirectExecutor DIRECT = new DirectExecutor(0);

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                break;
            case 1:
                // Only this mode defers the task, so execute returns before it has run.
                MainLooper.getHandler().post(runnable);
                break;
            case 2:
                runnable.run();
                break;
            case 3:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
