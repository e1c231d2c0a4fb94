package app.ui.compose5;

import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState;

import app.version.Unit;

import functions.Action;

/**
 * Click handler guarded by the progress state; variant 0 and every other variant behave
 * identically.
 */
public final class ProgressButtonClickAction implements Action {
    public final int $variant;
    /**
     * The state is captured at construction, so a later state change needs a new instance to take
     * effect.
     */
    public final ProgressButtonState $state;
    public final Action $onClick;

    public ProgressButtonClickAction(ProgressButtonState state, Action onClick, int variant) {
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
