/*
 * Draws the TV payment confirmation screen: a top bar, a scrollable receipt of label and value
 * rows with dividers between them, a submit button and a legal note. Back and submit actions go to
 * the caller as SubmitPaymentIntent values, and the screen never changes its state itself. Focus
 * starts on the submit button, and the top bar's key handler sends focus back to it.
 * createFragment puts the order, card, asset and tariff into one ReceiptDataHelper, which it
 * stores in a new SubmitPaymentFragment's arguments.
 */
@file:JvmName("SubmitPaymentComposables")

package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.payment.base.NewPaymentReceipt
import app.payment.base.PaymentDimens
import app.payment2.CreditCard
import app.payment.ui2.SubmitPaymentScreenState
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.contract.SubmitPaymentIntent
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi
import theme.ColorTokens
import modifiers.screenContent
import toolbar.PaymentTopBar
import uikit.PaymentSubmitButton
import typography.buttonTextStyle
import uikit.legalTextStyle
import uikit.receiptLabelTextStyle
import uikit.receiptValueTextStyle

/**
 * A thin full-width divider line with vertical padding above and below, placed between receipt
 * rows.
 */
@Composable
fun ReceiptSpacer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(vertical = PaymentDimens.dividerVerticalPadding)
            .fillMaxWidth()
            .height(PaymentDimens.dividerHeight)
            .background(ColorTokens.divider)
    )
}

/**
 * Puts the label above its value. The label uses the same receipt colour at half opacity, so the
 * value stands out.
 */
@Composable
fun ReceiptRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = label,
            color = ColorTokens.receiptText.copy(alpha = 0.5f),
            style = receiptLabelTextStyle()
        )
        Spacer(Modifier.height(PaymentDimens.receiptRowSpacing))
        Text(
            text = value,
            color = ColorTokens.receiptText,
            style = receiptValueTextStyle()
        )
    }
}

/**
 * The product row is always shown. Each later row appears, with a divider before it, only when its
 * value is present, so no divider ever leads or doubles. For example, price null, method "Card"
 * and blank conditions give product, divider, method.
 */
@Composable
fun ReceiptContent(
    receipt: NewPaymentReceipt,
    modifier: Modifier
) {
    // Vertical scrolling keeps long receipt text reachable within the fixed-width column.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // Product info
        ReceiptRow(
            label = stringResource(R.string.payment_receipt_product_info_label),
            value = receipt.productType
        )

        receipt.price?.let { price ->
            ReceiptSpacer()
            ReceiptRow(
                label = stringResource(R.string.payment_receipt_price_label),
                value = price
            )
        }

        receipt.paymentMethod?.let { method ->
            ReceiptSpacer()
            ReceiptRow(
                label = stringResource(R.string.payment_receipt_method_label),
                value = method
            )
        }

        // Blank conditions such as "   " count the same as null and hide the row.
        receipt.productConditions
            ?.takeIf { it.isNotBlank() }
            ?.let { conditions ->
                ReceiptSpacer()
                ReceiptRow(
                    label = stringResource(R.string.payment_receipt_conditions_label),
                    value = conditions
                )
            }
    }
}

@Composable
fun SubmitPaymentScreen(
    state: SubmitPaymentScreenState,
    onEvent: (SubmitPaymentIntent) -> Unit
) {
    // Both requesters are remembered so they stay bound to the same nodes across recompositions.
    val topBarFocusRequester = remember { FocusRequester() }
    val submitButtonFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so initial focus is asked for once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { submitButtonFocusRequester.requestFocus() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaymentTopBar(
            title = stringResource(R.string.submit_payment_title),
            onBackClick = { onEvent(SubmitPaymentIntent.Close) },
            elevation = PaymentDimens.topBarElevation,
            focusRequester = topBarFocusRequester,
            // Moves focus down to the submit button
            onKeyEvent = {
                submitButtonFocusRequester.requestFocus()
                true
            }
        )

        // Width is capped at receiptWidth, and the parent column's CenterHorizontally alignment
        // centres the receipt.
        ReceiptContent(
            receipt = state.receipt,
            modifier = Modifier
                .screenContent()
                .width(PaymentDimens.receiptWidth)
        )

        // The label comes from the receipt and the enabled or loading look from state.buttonState.
        // A click only emits Submit.
        PaymentSubmitButton(
            text = state.receipt.submitButtonText,
            modifier = Modifier
                .wrapContentSize()
                .focusRequester(submitButtonFocusRequester),
            minWidth = PaymentDimens.submitButtonMinWidth,
            contentPadding = PaddingValues(
                PaymentDimens.submitButtonHorizontalPadding,
                PaymentDimens.submitButtonVerticalPadding,
                PaymentDimens.submitButtonHorizontalPadding,
                PaymentDimens.submitButtonVerticalPadding
            ),
            buttonState = state.buttonState,
            textStyle = buttonTextStyle(),
            onClick = { onEvent(SubmitPaymentIntent.Submit) }
        )

        // Fixed-width legal text, centred, with its own top and bottom spacing below the button.
        Text(
            text = stringResource(R.string.payment_legal_info),
            modifier = Modifier
                .width(PaymentDimens.legalInfoWidth)
                .padding(
                    top = PaymentDimens.legalInfoTopPadding,
                    bottom = PaymentDimens.legalInfoBottomPadding
                ),
            color = ColorTokens.legalText,
            textAlign = TextAlign.Center,
            style = legalTextStyle()
        )
    }
}

/**
 * The card, if any, is copied field by field into a ReceiptDataHelper.CreditCardWrapper.
 * receiptText is the asset id, or an empty string when assetData or its id is null.
 */
internal fun createFragment(
    targetData: AvailableOrderUi,
    ccData: CreditCard?,
    assetData: AssetData?,
    tariff: TariffUi?
): SubmitPaymentFragment {
    val fragment = SubmitPaymentFragment()

    val bundle = Bundle()
    // Stored under the key "receipt_data". Whatever reads the arguments must use the same key.
    bundle.putParcelable(
        "receipt_data",
        ReceiptDataHelper(
            assetData = assetData,
            availableOrder = targetData,
            creditCardWrapper = ccData?.let {
                // Built only when ccData is non-null; otherwise creditCardWrapper stays null.
                ReceiptDataHelper.CreditCardWrapper(
                    it.uuid,
                    it.paymentSystem,
                    it.cardType,
                    it.maskNumberCard,
                    it.cardExpiration,
                    it.defaultAccount
                )
            },
            tariff = tariff,
            receiptText = assetData?.id.orEmpty()
        )
    )
    // Arguments set on the fragment are kept by the fragment manager and restored when the
    // fragment is recreated.
    fragment.arguments = bundle

    return fragment
}
