/*
 * Immutable set of five boolean layout flags for the QR-code screen, with value equality. Two
 * instances are equal exactly when all five flags match, and hashCode is built from the same five
 * fields, so it agrees with equals.
 */
package app.tv.qrcode;

import app.formatting.NordeRoHelpers;
import app.hashing.ChannelSelectionUtils;

public final class QRCodeScreenUiModel {
    public final boolean needAdditionalBox;
    public final boolean needSellCenterInfo;
    public final boolean needDownBackButtonFocus;
    public final boolean needMenuFocus;
    public final boolean needBigVerticalHorizontalPadding;

    public QRCodeScreenUiModel(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.needAdditionalBox = z;
        this.needSellCenterInfo = z2;
        this.needDownBackButtonFocus = z3;
        this.needMenuFocus = z4;
        this.needBigVerticalHorizontalPadding = z5;
    }

    /**
     * A non-instance, including null, is never equal, because instanceof is false for null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QRCodeScreenUiModel)) {
            return false;
        }
        QRCodeScreenUiModel qrCodeScreenUiModel = (QRCodeScreenUiModel) o;
        if (this.needAdditionalBox != qrCodeScreenUiModel.needAdditionalBox || this.needSellCenterInfo != qrCodeScreenUiModel.needSellCenterInfo || this.needDownBackButtonFocus != qrCodeScreenUiModel.needDownBackButtonFocus || this.needMenuFocus != qrCodeScreenUiModel.needMenuFocus || this.needBigVerticalHorizontalPadding != qrCodeScreenUiModel.needBigVerticalHorizontalPadding) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 for true or 1237 for false, combined with the usual
        // multiply-by-31 chain. With all five false the result is 1180475285, and with all five
        // true it is 1174749455.
        return ((((((((this.needAdditionalBox ? 1231 : 1237) * 31) + (this.needSellCenterInfo ? 1231 : 1237)) * 31) + (this.needDownBackButtonFocus ? 1231 : 1237)) * 31) + (this.needMenuFocus ? 1231 : 1237)) * 31) + (this.needBigVerticalHorizontalPadding ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The first two pairs are appended directly. The remaining labels and values go to two
        // helper methods, and the closing parenthesis is passed as the last suffix, whose result
        // is returned.
        StringBuilder sb = new StringBuilder();
        sb.append("QRCodeScreenUIModel(needAdditionalBox=");
        sb.append(this.needAdditionalBox);
        sb.append(", needSellCenterInfo=");
        sb.append(this.needSellCenterInfo);
        sb.append(", needDownBackButtonFocus=");
        ChannelSelectionUtils.appendBooleanPairs(sb, this.needDownBackButtonFocus, ", needMenuFocus=", this.needMenuFocus, ", needBigVerticalHorizontalPadding=");
        return NordeRoHelpers.appendBoolString(sb, this.needBigVerticalHorizontalPadding, ")");
    }
}
