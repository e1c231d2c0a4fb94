/*
 * Reports nested scrolling to a callback: whenever a post-scroll pass has a nonzero consumed
 * amount in the low half of the packed offset, the callback runs with Unit. The handler claims
 * nothing itself. Pre-scroll and post-scroll return 0, and both fling methods return a
 * HorizontalMenuRowPreviewCreator built from 0.
 */
package app.scroll;

import androidx.compose.foundation.gestures.Orientation;

import app.channel.NestedScrollCallback;
import kotlin.coroutines.Continuation;
import app.nestedscroll.ScrollConnection;
import app.unit.HorizontalMenuRowPreviewCreator;
import app.version.Unit;

public final class NestedScrollHandler implements ScrollConnection {
    public final NestedScrollCallback nestedScrollCallback;

    public NestedScrollHandler(NestedScrollCallback nestedScrollCallback_) {
        Orientation orientation = Orientation.Vertical;
        nestedScrollCallback = nestedScrollCallback_;
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        Orientation orientation_ = Orientation.Vertical;
        Orientation orientation = Orientation.Vertical;
        // Any consumed vertical scroll is reported to the callback.
        if (Float.intBitsToFloat((int) (consumed & 4294967295L)) != 0.0f) {
            // The low 32 bits hold the raw float bits of the second coordinate. A consumed -0.0
            // compares equal to 0 and is ignored, while NaN passes the test.
            nestedScrollCallback.run(Unit.INSTANCE);
        }
        // Returning 0 leaves all remaining scroll for other handlers.
        return 0L;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        return new HorizontalMenuRowPreviewCreator(0L);
    }

    @Override
    public final long getPreScrollOffset(int source, long available) {
        return 0L;
    }

    @Override
    public final Object onPreFling(long available, Continuation continuation) {
        return new HorizontalMenuRowPreviewCreator(0L);
    }
}
