package purchase.screen;

/**
 * Zero-argument callback: index 0 (the screen's initial focus) resets the focus, any other value
 * (the screen's back press) runs the back action.
 */
public final class ViewModelCallback implements kotlin.jvm.functions.Function0 {

    public final int switchIndex;
    public final BaseComposeDialogFragment owner;

    public ViewModelCallback(BaseComposeDialogFragment owner, int switchIndex) {
        this.switchIndex = switchIndex;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (switchIndex) {
            case 0:
                owner.resetFocus();
                break;
            default:
                owner.getBackAction().invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
