package app.payment.base

import androidx.compose.ui.unit.dp

/**
 * Sizes and paddings of the submit-payment screen: the receipt column, its row dividers, the
 * submit button and the legal text under it.
 */
object PaymentDimens {
    // Receipt rows and the dividers between them.
    val dividerVerticalPadding = 12.dp
    val dividerHeight = 1.dp
    val receiptRowSpacing = 4.dp
    val receiptWidth = 480.dp

    val topBarElevation = 4.dp

    // Submit button.
    val submitButtonMinWidth = 240.dp
    val submitButtonHorizontalPadding = 24.dp
    val submitButtonVerticalPadding = 12.dp

    // Legal text under the button.
    val legalInfoWidth = 560.dp
    val legalInfoTopPadding = 16.dp
    val legalInfoBottomPadding = 32.dp
}
