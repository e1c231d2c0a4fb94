/*
 * Immutable NavigationAction value holding a single needUpdate flag, with equality, hashing and
 * text form all derived from that flag.
 */
package navigation2;

import app.helpers.CommonUtils;

public final class PaymentSuccessUi implements NavigationAction {

    public final boolean needUpdate;

    public PaymentSuccessUi(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    @Override
    public boolean equals(Object other) {
        // A reference to the same object returns true at once; otherwise both the class and
        // needUpdate must match.
        if (this != other) {
            if (other instanceof PaymentSuccessUi) {
                PaymentSuccessUi info = (PaymentSuccessUi) other;
                if (this.needUpdate == info.needUpdate) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two constants as Boolean.hashCode, so equal instances always produce equal
        // hashes.
        return needUpdate ? 1231 : 1237;
    }

    @Override
    public String toString() {
        // Hands the Close(needUpdate= prefix, the closing parenthesis and the flag to a shared
        // helper.
        return CommonUtils.concatWithFlag("Close(needUpdate=", ")", needUpdate);
    }
}
