/*
 * Renders a full-screen TV list of payment method cards between a header with a back button and an
 * agreement footer, and wires D-pad focus between them. One FocusRequester is kept per item and
 * rebuilt only when the list size changes. Each time a new items list arrives, an effect moves
 * focus to the selected index if it is valid, or else to the first item that is not a Header.
 * Pressing down from the back button goes to that same first card. Card clicks and focus changes
 * report the item's list index, and the caller keeps the selection state.
 */
@file:JvmName("PaymentMethodsScreenKt")

package com.selletix.presentation.tv.payment.core.methods

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.kyivstar.tv.nonmarket.R
import theme.Fonts.primary as AppFontFamily
import footer.AgreementText
import header.PaymentHeader
import ui.payment.model.Header as HeaderItem
import ui.payment.model.PaymentMethodUi
import ui.payment.model.PaymentMethodsSubtitleUi
import typography.TextColors.subtitleStyle as subtitleTextStyle
import typography.TextColors.titleStyle as titleTextStyle

private val PanelWidth = 276.dp
private val HeaderPadding = 32.dp
private val FooterPadding = 24.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PaymentMethodsScreen(
    items: List<PaymentMethodUi>,
    subtitle: PaymentMethodsSubtitleUi,
    selectedIndex: Int?,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onFocusChanged: (Int) -> Unit,
    onItemClick: (Int) -> Unit

) {
    // --- root ---
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .testTag("PaymentMethodsScreen")
            .background(colorResource(R.color.app_background))
    ) {
        // --- focus mgmt ---
        val focusRequesters = remember(items.size) { List(items.size) { FocusRequester() } }
        // Created with no key, so the same back-button requester survives every recomposition.
        val backFocusRequester = remember { FocusRequester() }

        // Equals -1 when the list is empty or holds only Header items; getOrNull(-1) then yields
        // null, so no down route is set and no focus is requested.
        val firstFocusableIndex = items.indexOfFirst { it !is HeaderItem }
        val firstCardFocusRequester = focusRequesters.getOrNull(firstFocusableIndex)

        // Focuses the selected item, or the first non-header item when none is selected
        LaunchedEffect(items) {
            // The effect is keyed on items only, so changing selectedIndex alone does not move
            // focus. For example, selectedIndex 5 with 3 items is out of range and falls back to
            // the first non-header index.
            val targetIndex = selectedIndex?.takeIf { it in items.indices } ?: firstFocusableIndex
            focusRequesters.getOrNull(targetIndex)?.requestFocus()
        }

        // --- derived ---
        val title = stringResource(R.string.payment_methods_title)
        // Blank parts are dropped before joining, so no separator is doubled: productName "A",
        // period "" and price "9" give "A  •  9", and all blank parts give an empty string.
        val subtitleText = listOf(subtitle.productName, subtitle.period, subtitle.price)
            .filter { !it.isBlank() }
            .joinToString("  \u2022  ")

        // Both styles keep their theme settings but replace the font family with the app font.
        val titleStyle = titleTextStyle().copy(fontFamily = AppFontFamily)
        val subtitleStyle = subtitleTextStyle().copy(fontFamily = AppFontFamily)

        // header
        PaymentHeader(
            title = title,
            onBackClick = onBackClick,
            subtitle = subtitleText,
            horizontalPadding = HeaderPadding,
            topPadding = FooterPadding,
            bottomPadding = FooterPadding,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            backFocusRequester = backFocusRequester,
            backFocusProperties = { firstCardFocusRequester?.let { down = it } }
        )

        // content
        LazyColumn(
            modifier = Modifier
                .testTag("PaymentMethodsList")
                .fillMaxWidth(1f)
                .focusGroup(),
            contentPadding = PaddingValues(start = 32.dp, end = 32.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both the index and the focusRequesters list come from the same items list, so
            // indexing focusRequesters cannot go out of range while the sizes match.
            itemsIndexed(items) { index, item ->
                PaymentMethodCard(
                    item = item,
                    onClick = { onItemClick(index) },
                    onFocused = { onFocusChanged(index) },
                    modifier = Modifier.focusRequester(focusRequesters[index])
                )
            }
        }

        // footer
        AgreementText(text = stringResource(R.string.payment_methods_agreement))
    }
}
