/*
 * Remember observer that calls w() on its owner when the composition abandons or forgets it; being
 * remembered does nothing.
 */
package app.ui.compose4;

public final class StateDisposable implements androidx.compose.runtime.RememberObserver {
    public final androidx.compose.runtime.a_2 owner;

    public StateDisposable(androidx.compose.runtime.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAbandoned() {
        owner.w();
    }

    @Override
    public final void onForgotten() {
        owner.w();
    }

    @Override
    public final void onRemembered() {
    }
}
