/*
 * One Function1 whose behaviour is fixed by the constructor used. The session constructor sets
 * kind 0: each call checks whether a minute has passed since startTime and, if so, disposes the
 * session's observer and starts keep-alive again for the stored stream id. The alignment
 * constructor sets kind 1: startTime then holds a packed size, with the width in the high 32 bits
 * and the height in the low 32 bits as float bits, and each call clips content drawing to a band
 * around it.
 */
package app.keepalive;

import compose.layout.HorizontalAlignment;

import androidx.compose.ui.unit.LayoutDirection;

import canvas.CanvasDrawContext;

import contentdraw.LayoutScope;

import drawscope.CanvasDrawScope;

import kotlin.jvm.functions.Function1;

import helpers.DrawHelpers;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import app.version.Unit;

import timber.log.Timber;

import theme.Dimens;
import metrics.SwitchMaps;

import streams.KeepAliveSession;

import transforms.DrawTransform;

public final class KeepAliveRetryAction implements Function1 {

    /**
     * Milliseconds for kind 0, or two packed float bit patterns for kind 1.
     */
    public final long startTime;
    public final int kind;

    /**
     * A KeepAliveSession for kind 0, a HorizontalAlignment otherwise.
     */
    public final Object target;

    public KeepAliveRetryAction(long startTime, HorizontalAlignment horizontalAlignment) {
        this.kind = 1;
        this.startTime = startTime;
        this.target = horizontalAlignment;
    }

    public KeepAliveRetryAction(KeepAliveSession session, long startTime) {
        this.kind = 0;
        this.target = session;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Before the minute is up the call returns Unit and does nothing.
                KeepAliveSession session = (KeepAliveSession) this.target;
                // Stop retrying once a minute has passed and restart the flow for the stream.
                if (System.currentTimeMillis() >= startTime + 60000L) {
                    Timber.d("Retry keepalive flow for ks stream stopped");
                    // Disposing the observer before clearing the field stops the old subscription
                    // instead of only dropping the reference.
                    LambdaObserver observer = (LambdaObserver) session.quaternary;
                    if (observer != null) {
                        DisposableHelper.dispose(observer);
                    }
                    session.quaternary = null;
                    String streamId = (String) session.tertiary;
                    // With no stored stream id nothing restarts, even though the observer has
                    // already been cleared.
                    if (streamId != null) {
                        session.startKeepAlive(streamId);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Clips the drawing to a horizontal band around the content.
                HorizontalAlignment horizontalAlignment = (HorizontalAlignment) target;
                LayoutScope scope = (LayoutScope) obj;
                long size = this.startTime;
                float width = Float.intBitsToFloat((int) (size >> 32));
                float noOffset = 0.0F;
                // A zero, negative or NaN width skips clipping and draws the content as it is.
                if (width > 0.0F) {
                    float inset = scope.toPx(Dimens.INSET);
                    CanvasDrawScope drawScope = scope.drawScope;
                    float startOffset = scope.toPx(horizontalAlignment.start(scope.getLayoutDirection())) - inset;
                    float two = 2;
                    // For example, an inset of 4 and an aligned start of 10 give startOffset 6,
                    // and a width of 100 then gives right = 8 + 106 = 114.
                    float right = inset * two + (width + startOffset);
                    LayoutDirection layoutDirection = scope.getLayoutDirection();
                    int[] directionMap = SwitchMaps.$SwitchMap$androidx$compose$ui$unit$LayoutDirection;
                    float left;
                    switch (directionMap[layoutDirection.ordinal()]) {
                        case 1:
                            // When the direction maps to 1, the band is mirrored from the draw
                            // width: with a width of 400 and right at 114, left becomes 286.
                            left = Float.intBitsToFloat((int) (drawScope.drawContext.getSize() >> 32)) - right;
                            break;
                        default:
                            // A negative startOffset is clamped so the band never starts left of
                            // 0.
                            left = startOffset < 0.0F ? 0.0F : startOffset;
                            break;
                    }
                    switch (directionMap[scope.getLayoutDirection().ordinal()]) {
                        case 1:
                            // In the mirrored case right becomes the draw width minus the clamped
                            // startOffset: 400 - 6 = 394.
                            right = Float.intBitsToFloat((int) (drawScope.drawContext.getSize() >> 32)) - (!(startOffset < 0.0F) ? startOffset : noOffset);
                            break;
                        default:
                            break;
                    }
                    float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
                    // The band is centred on y = 0, so a height of 50 gives top -25 and bottom 25.
                    float top = -height / two;
                    float bottom = height / two;
                    CanvasDrawContext drawContext = drawScope.drawContext;
                    long previousSize = drawContext.getSize();
                    // The save here and the restore in finally pair up, so the clip is undone even
                    // if drawContent throws.
                    drawContext.getCanvas().save();

                    try {
                        ((CanvasDrawContext) ((DrawTransform) drawContext.transform).drawContext).getCanvas().clipRect(left, top, right, bottom, 0);
                        scope.drawContent();
                    } finally {
                        DrawHelpers.restore(drawContext, previousSize);
                    }
                } else {
                    scope.drawContent();
                }

                return Unit.INSTANCE;
            }
        }

    }
}
