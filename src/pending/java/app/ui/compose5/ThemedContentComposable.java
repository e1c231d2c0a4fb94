/*
 * Hosts two composable bodies selected by $variant. Variant 0 draws an icon whose background
 * colour tracks a boolean MutableState, and variant 1 replays ComposeComponents.CloseButton. The
 * three Object fields hold different types in each variant and are cast back in invoke, while
 * $size is shared. Only variant 0 reads the second invoke argument, as its changed flags, and it
 * may skip drawing.
 */
package app.ui.compose5;

import androidx.compose.runtime.Composer;
import app.ui.compose4.MutableState;
import app.ui.compose4.RecomposeUtil;
import app.ui.compose4.ValueSource;

import app.version.Unit;

import clip.Clips;

import decor.Backgrounds;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import graphics.ColorUtils;
import graphics.ColorValue;

import icons.IconRenderer;

import layout.Padding;
import layout.Sizing;

import shape.Shapes;

import theme.ColorTokens;

import androidx.compose.ui.Modifier;
import ui.UiStateDefaults;

import units.Dimension;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ThemedContentComposable
        implements Function2 {
    public final int $variant;

    public final Object $paddingOrModifier;

    public final float $size;

    public final Object $imageOrFocus;

    public final Object $descriptionOrCallback;

    public final Object $stateOrAction;

    /**
     * Variant 0 constructor. padding may be null, in which case no padding modifier is added.
     */
    public ThemedContentComposable(Dimension padding, float size, ImageVector image, String description, MutableState state) {
        this.$variant = 0;
        this.$paddingOrModifier = padding;
        this.$size = size;
        this.$imageOrFocus = image;
        this.$descriptionOrCallback = description;
        this.$stateOrAction = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                Dimension inset = (Dimension) this.$paddingOrModifier;
                ImageVector image = (ImageVector) this.$imageOrFocus;
                String description = (String) this.$descriptionOrCallback;
                ValueSource state = (MutableState) this.$stateOrAction;
                Composer composer = (Composer) obj;
                // The second argument arrives as an Integer object; a null here would throw when
                // unboxed.
                int changed = (Integer) obj2;
                // (changed & 3) != 2 is false only when the two low bits are exactly 2, as with
                // changed 2 or 6. shouldExecute then decides, and when it returns false,
                // skipCurrentGroup is called instead of drawing.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Built from the inside out: optional padding on the empty modifier, then the
                    // ROUNDED clip, then the background, then the size. Padding therefore comes
                    // first in the chain and size last.
                    Modifier base = UiStateDefaults.EMPTY;
                    // the background colour follows the boolean state
                    IconRenderer.render(image, description,
                            Sizing.size(Backgrounds.background(Clips.clip(inset != null ? Padding.padding(base, inset.value) : base, Shapes.ROUNDED),
                            ((Boolean) state.getValue()).booleanValue() ? ColorTokens.ACTIVE : ColorTokens.INACTIVE, ColorUtils.DEFAULT_SHAPE), this.$size), ColorValue.DEFAULT,
                            composer, 3072, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.$paddingOrModifier;
                FocusRequester focusRequester = (FocusRequester) this.$imageOrFocus;
                Function1 onValueChange = (Function1) this.$descriptionOrCallback;
                Function0 onClose = (Function0) this.$stateOrAction;
                Composer composer = (Composer) obj;
                // Uses a constant 49 instead of any stored flags, so every redraw of the close
                // button starts from the same value.
                int changed = RecomposeUtil.updateChangedFlags(49);
                ComposeComponents.CloseButton(modifier, this.$size, focusRequester, onValueChange, onClose, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 1 constructor. It puts the modifier, focus requester, value-change callback and
     * close action into the shared slots that variant 0 fills with padding, image, description and
     * state.
     */
    public ThemedContentComposable(Modifier modifier, float size, FocusRequester focusRequester, Function1 onValueChange, Function0 onClose, int changed) {
        this.$variant = 1;
        this.$paddingOrModifier = modifier;
        this.$size = size;
        this.$imageOrFocus = focusRequester;
        this.$descriptionOrCallback = onValueChange;
        this.$stateOrAction = onClose;
    }
}
