package purchase.screen;

/**
 * Zero-argument callback: index 0 calls setResult, any other value calls submit.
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
                owner.getBackAction().invoke();
                break;
            default:
                owner.submit();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
