/*
 * Wraps one smooth scroll of a RecyclerView behind start, stop and isRunning. start works out the
 * time and hands the offsets to smoothScrollBy. stop halts any scroll, and isRunning reads the
 * list's scroll state.
 */
package paging.bounds;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Smoothly scrolls a list by (dx, dy) over duration milliseconds with the given interpolator;
 * timeLimit, when above zero, caps that duration.
 */
public final class ScrollAnimationController implements AnimationController {
    public final RecyclerView recyclerView;
    public final int dx;
    public final int dy;
    public final int duration;
    public final Interpolator interpolator;
    /**
     * Set after construction; zero or below means no cap.
     */
    public int timeLimit;

    public ScrollAnimationController(RecyclerView recyclerView, int dx, int dy, int duration, Interpolator interpolator) {
        this.recyclerView = recyclerView;
        this.dx = dx;
        this.dy = dy;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public boolean isRunning() {
        return recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public void start() {
        // With duration 300 and timeLimit 200 the time is 200; with timeLimit 0 it is 300.
        int time = timeLimit > 0 ? Math.min(duration, timeLimit) : duration;
        recyclerView.smoothScrollBy(dx, dy, interpolator, time);
    }

    @Override
    public void stop() {
        recyclerView.stopScroll();
    }
}
