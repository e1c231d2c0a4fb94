/*
 * Context menu source anchored at a fixed offset inside a placed anchor node. It converts that
 * offset into the caller's coordinates and reports a rectangle built from that point.
 */
package app.contextmenu;

import app.tvplatform.ViewUtils;
import app.ui.compose4.MutableStateImpl;
import checks.Assertions;
import coroutines.handler.ContextMenuSource;
import elements.ModifierElement;
import geometry.FloatRect;
import kotlin.KotlinNothingValueException;
import layout.CoordinateScope;

public final class ContextMenuSession implements ContextMenuSource {
    public final ContextMenuAnchorNode anchor;
    public final long offset;

    public ContextMenuSession(ContextMenuAnchorNode node, long offset) {
        this.anchor = node;
        this.offset = offset;
    }

    @Override
    public final ModifierElement getModifier() {
        return androidx.compose.foundation.text.contextmenu.modifier.b_2.a(anchor);
    }

    @Override
    public final long getOffset(CoordinateScope coordinateScope) {
        MutableStateImpl state = (MutableStateImpl) this.anchor.anchorCoordinates;
        CoordinateScope anchorCoordinates = (CoordinateScope) state.getValue();
        // The anchor's coordinates stay null until its first placement, so opening the menu
        // earlier is treated as an error and never returns.
        if (anchorCoordinates == null) {
            Assertions.fail("Tried to open context menu before the anchor was placed.");
            throw new KotlinNothingValueException();
        }
        return coordinateScope.positionOf(anchorCoordinates, this.offset);
    }

    @Override
    public final FloatRect getRect(CoordinateScope coordinateScope) {
        // Built from the converted offset and 0L, so each call repeats the anchor lookup and its
        // placement check.
        return ViewUtils.toRect(getOffset(coordinateScope), 0L);
    }
}
