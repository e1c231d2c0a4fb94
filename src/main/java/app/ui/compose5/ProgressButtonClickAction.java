/*
 * Wraps a click callback so that it runs only when the captured ProgressButtonState is IDLE,
 * returning Unit.INSTANCE either way.
 */
package app.ui.compose5;

import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState;

import app.version.Unit;

import kotlin.jvm.functions.Function0;

public final class ProgressButtonClickAction implements Function0 {
    /**
     * Picks a switch branch in invoke. Both branches apply the same IDLE test, so every value
     * gives the same behaviour.
     */
    public final int $variant;
    /**
     * The final field fixes this reference at construction, so invoke compares the state captured
     * then, not one set later.
     */
    public final ProgressButtonState $state;
    public final Function0 $onClick;

    public ProgressButtonClickAction(ProgressButtonState state, Function0 onClick, int variant) {
        this.$variant = variant;
        this.$state = state;
        this.$onClick = onClick;
    }

    // the click is only forwarded while the button is idle
    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                if (this.$state == ProgressButtonState.IDLE) {
                    this.$onClick.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.$state == ProgressButtonState.IDLE) {
                    this.$onClick.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
