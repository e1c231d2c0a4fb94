/*
 * Immutable value grouping six inputs: five user and access flags, a ProductType and a purchased
 * flag. Equality, hash code and text form all cover the six fields in declaration order. Two
 * instances built from the same arguments are equal and hash alike.
 */
package payment;

import app.hashing.ChannelSelectionUtils;

import tv.oneplusone.core.model.purchase.ProductType;

public final class PaymentLabelUiRequestData {
    public final boolean isUserAuthenticated;
    public final boolean isUserBlocked;
    public final boolean isUserAdmin;
    public final boolean isAnonymousAccessEnabled;
    /**
     * Must be non-null for hashCode, which calls productType.hashCode() directly.
     */
    public final ProductType productType;
    public final boolean isPurchased;

    public PaymentLabelUiRequestData(boolean isUserAuthenticated, boolean isUserBlocked, boolean isUserAdmin, boolean isAnonymousAccessEnabled, ProductType productType, boolean isPurchased) {
        this.isUserAuthenticated = isUserAuthenticated;
        this.isUserBlocked = isUserBlocked;
        this.isUserAdmin = isUserAdmin;
        this.isAnonymousAccessEnabled = isAnonymousAccessEnabled;
        this.productType = productType;
        this.isPurchased = isPurchased;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentLabelUiRequestData)) {
            return false;
        }
        PaymentLabelUiRequestData other = (PaymentLabelUiRequestData) o;
        // Fields are checked in declaration order, and the first mismatch returns false without
        // looking further.
        if (this.isUserAuthenticated != other.isUserAuthenticated) {
            return false;
        }
        if (this.isUserBlocked != other.isUserBlocked) {
            return false;
        }
        if (this.isUserAdmin != other.isUserAdmin) {
            return false;
        }
        if (this.isAnonymousAccessEnabled != other.isAnonymousAccessEnabled) {
            return false;
        }
        // Compared by reference with !=, not equals(), so two distinct but equal-looking
        // ProductType objects count as different.
        if (this.productType != other.productType) {
            return false;
        }
        return this.isPurchased == other.isPurchased;
    }

    @Override
    public final int hashCode() {
        // Folds each Boolean hash (1231 or 1237) with multiplier 31 in field order: authenticated
        // true and blocked false start at 1231 * 31 + 1237 = 39398. Each later field multiplies by
        // 31 and adds its hash, and int overflow simply wraps.
        int result = 31 * (31 * (31 * ((this.isUserAuthenticated ? 1231 : 1237) * 31 + (this.isUserBlocked ? 1231 : 1237)) + (this.isUserAdmin ? 1231 : 1237)) + (this.isAnonymousAccessEnabled ? 1231 : 1237)) + this.productType.hashCode();
        // The purchased flag folds in last the same way, result * 31 plus 1231 or 1237.
        return result * 31 + (this.isPurchased ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder output = new StringBuilder("PaymentLabelUiRequestData(isUserAuthenticated=");
        output.append(this.isUserAuthenticated);
        output.append(", isUserBlocked=");
        output.append(this.isUserBlocked);
        output.append(", isUserAdmin=");
        // Delegates a run of appends to a helper; the fields after it continue in the same
        // builder.
        ChannelSelectionUtils.appendFlags(output, this.isUserAdmin, ", isAnonymousAccessEnabled=", this.isAnonymousAccessEnabled, ", productType=");
        output.append(this.productType);
        output.append(", isPurchased=");
        output.append(this.isPurchased);
        output.append(")");
        return output.toString();
    }
}
