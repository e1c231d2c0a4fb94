/*
 * An Executor whose behaviour is fixed by the type given at construction: 0 runs the task at once
 * on the calling thread, and 2 posts it to the main thread through ArchTaskExecutor.
 */
package app.measurement2;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int type;

    public DispatchExecutor(int type) {
        this.type = type;
    }

    private final void ignore(Runnable runnable) {}

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                runnable.run();
                return;
            case 1:
                // tasks of this type are not run
                break;
            case 2:
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(runnable);
                break;
            default:
                // Any type other than 0, 1 or 2 lands here and hands the task to
                // ArchTaskExecutor's disk IO executor.
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
        }
    }
}
