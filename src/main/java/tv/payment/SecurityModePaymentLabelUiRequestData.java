/*
 * Immutable value object holding four boolean flags and a ProductType, with field-by-field equals,
 * hashCode and toString. Two instances are equal when all five fields match. productType is
 * compared by reference with !=, not through equals. The hash folds the flags in declaration order
 * and then adds productType's hash, so hashing throws NullPointerException when productType is
 * null.
 */
package tv.payment;

import tv.oneplusone.core.model.purchase.ProductType;

import app.hashing.ChannelSelectionUtils;

public final class SecurityModePaymentLabelUiRequestData {
    public final boolean isUserAuthenticated;
    public final boolean isPurchased;
    public final boolean isAnonymousAccessEnabled;
    public final boolean isUserBlocked;
    public final ProductType productType;

    public SecurityModePaymentLabelUiRequestData(boolean isUserAuthenticated, boolean isPurchased, boolean isAnonymousAccessEnabled, boolean isUserBlocked, ProductType productType) {
        this.isUserAuthenticated = isUserAuthenticated;
        this.isPurchased = isPurchased;
        this.isAnonymousAccessEnabled = isAnonymousAccessEnabled;
        this.isUserBlocked = isUserBlocked;
        this.productType = productType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityModePaymentLabelUiRequestData)) {
            return false;
        }
        SecurityModePaymentLabelUiRequestData other = (SecurityModePaymentLabelUiRequestData) obj;
        if (this.isUserAuthenticated != other.isUserAuthenticated) {
            return false;
        }
        if (this.isPurchased != other.isPurchased) {
            return false;
        }
        if (this.isAnonymousAccessEnabled != other.isAnonymousAccessEnabled) {
            return false;
        }
        if (this.isUserBlocked != other.isUserBlocked) {
            return false;
        }
        if (this.productType != other.productType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 for true or 1237 for false, as Boolean.hashCode does, folded
        // with multiplier 31. With all four flags true this gives 1174748224 before productType's
        // hash is added.
        int i = ((((this.isUserAuthenticated ? 1231 : 1237) * 31 + (this.isPurchased ? 1231 : 1237)) * 31 + (this.isAnonymousAccessEnabled ? 1231 : 1237)) * 31 + (this.isUserBlocked ? 1231 : 1237)) * 31;
        return this.productType.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SecurityModePaymentLabelUiRequestData(isUserAuthenticated=");
        sb.append(this.isUserAuthenticated);
        sb.append(", isPurchased=");
        sb.append(this.isPurchased);
        sb.append(", isAnonymousAccessEnabled=");
        ChannelSelectionUtils.appendBooleanPairs(sb, this.isAnonymousAccessEnabled, ", isUserBlocked=", this.isUserBlocked, ", productType=");
        sb.append(this.productType);
        sb.append(")");
        return sb.toString();
    }
}
