/*
 * Function0 that calls K on its target and returns Unit.INSTANCE. Both switch branches make the
 * same call, so kind does not change the outcome.
 */
package app.ui.compose4;

import androidx.compose.runtime.j;

import app.version.Unit;

import kotlin.jvm.functions.Function0;

public final class ComposerRunnable implements Function0 {
    public final int kind;
    public final j target;

    public ComposerRunnable(j composerImpl, int i) {
        this.kind = i;
        this.target = composerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.K();
                return Unit.INSTANCE;
            default:
                this.target.K();
                return Unit.INSTANCE;
        }
    }
}
