package purchase.screen;

/**
 * Zero-argument callback: index 0 calls setResult, any other value calls submit.
 */
public final class ViewModelCallback implements kk0.a_2 {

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
                owner.setResult();
                break;
            default:
                owner.submit();
                break;
        }
        return wj0.k_2.a;
    }
}
