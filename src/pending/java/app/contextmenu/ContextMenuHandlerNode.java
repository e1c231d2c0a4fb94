/*
 * Supplies context menu bounds for its node and registers itself in the shared handler state while
 * attached. While attached, bounds come from the bounds function, and the last non-null result is
 * cached so callers still get a rectangle when detached or when the function yields nothing. The
 * offset is that rectangle's center.
 */
package app.contextmenu;

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState;

import androidx.compose.runtime.State;
import bounds.BoundsFunction;
import coroutines.handler.ContextMenuSource;
import elements.ModifierElement;
import firebase.callback.SwitchCallback;
import kotlin.jvm.functions.Function1;
import geometry.FloatRect;
import kotlinx.coroutines.Job;
import layout.CoordinateScope;
import androidx.compose.ui.node.DelegatingNode;
import nodes.LayoutAwareNode;

public final class ContextMenuHandlerNode extends DelegatingNode implements LayoutAwareNode, ContextMenuSource {
    public Job job;
    public androidx.compose.foundation.text.contextmenu.modifier.c_2 handlerState;
    public Function1 anchorProvider;
    public Function1 dismissCallback;
    public BoundsFunction boundsProvider;
    public final State toolbarCache;
    /**
     * Starts at FloatRect.ZERO, so a read before any successful lookup returns the zero rectangle
     * and its center.
     */
    public FloatRect lastBounds;

    public ContextMenuHandlerNode(androidx.compose.foundation.text.contextmenu.modifier.c_2 handlerState,
            Function1 anchorProvider, Function1 dismissCallback, BoundsFunction boundsProvider) {
        this.handlerState = handlerState;
        this.anchorProvider = anchorProvider;
        this.dismissCallback = dismissCallback;
        this.boundsProvider = boundsProvider;

        this.toolbarCache = androidx.compose.runtime.f_2.d(new SwitchCallback(this, 26));
        this.lastBounds = FloatRect.ZERO;
    }

    @Override
    public final ModifierElement getModifier() {
        // Reads the current value of the state built in the constructor from a callback bound to
        // this node.
        return (ModifierElement) toolbarCache.getValue();
    }

    @Override
    public final long getOffset(CoordinateScope coordinateScope) {
        return getRect(coordinateScope).center();
    }

    @Override
    public final FloatRect getRect(CoordinateScope coordinateScope) {
        if (!isAttached) {
            return this.lastBounds;
        }
        // Invoke boundsProvider with receiver coordinateScope
        FloatRect rect = (FloatRect) boundsProvider.invoke(coordinateScope);
        if (rect == null) {
            return this.lastBounds;
        }
        this.lastBounds = rect;
        return rect;
    }

    @Override
    public final void onAttach() {
        // The state points at this node only between onAttach and onDetach, and detaching clears
        // the reference.
        handlerState.b = ToolbarHandlerState.Attached;
        handlerState.a = this;
    }

    @Override
    public final void onDetach() {
        handlerState.b = ToolbarHandlerState.Detached;
        handlerState.a = null;
    }
}
