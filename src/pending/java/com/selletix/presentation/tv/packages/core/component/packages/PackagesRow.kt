/*
 * Draws a row of package cards through PackageListRowContent and scrolls its lazy list when the
 * selected card changes, so that card stays on screen. Two remembered holders, firstVisibleItem
 * and selectedCardIndex, are handed to the content as indexState and scrollState. The first feeds
 * the gap between cards, and the second keys the scrolling effect. Focus-driven bring-into-view is
 * overridden for the row, so scrolling is left to that effect.
 */
package com.selletix.presentation.tv.packages.core.component.packages

import android.os.SystemClock

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

import app.dispatch3.LayoutDefaults
import app.dispatch3.NoneTransition
import app.dispatch3.PackageListRowContent
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec as LocalTransition
import app.tv.packages.TabItems
import app.ui.layout2.Dimens

import app.ui.compose4.FocusSelectionHolder
import domain.state.PackageCardUi as TabsItem

import androidx.compose.ui.Modifier as EmptyUiState
import androidx.compose.ui.Modifier as UiState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PackagesRow(
    state: TabItems,
    lazyState: LazyListState,
    cardRequesters: List<FocusRequesterHandle>,
    onCardFocused: (Int) -> Unit,
    modifier: UiState = EmptyUiState,
    width: Float,
    onClick: (Int) -> Unit = remember { { _: Int -> } },
    contentModifier: FocusRequesterHandle? = null,
    onConnectClick: (TabsItem) -> Unit,
    onDetailsClick: (TabsItem) -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current

    val firstVisibleItem = remember { FocusSelectionHolder(0) }
    // -1 means nothing is selected yet; the effect ignores it.
    val selectedCardIndex = remember { FocusSelectionHolder(-1) }
    val selectedCardIndexTs = remember { mutableLongStateOf(0L) }

    // Takes the holder value as pixels, converts it to dp and subtracts three side widths plus two
    // content widths.
    val visibleItemsSpace =
        with(density) { firstVisibleItem.value.toDp() } - ((LayoutDefaults.sideWidth * 3) + Dimens.contentWidth * 2).dp
    // Clamped so a negative result, for example -20.dp, becomes 0.dp.
    val spacing = maxOf(visibleItemsSpace, 0.dp)

    LaunchedEffect(selectedCardIndex.value) {
        // ничего не делаем, если изменение произошло при инициализации
        if (selectedCardIndex.value == -1) return@LaunchedEffect

        val now = SystemClock.elapsedRealtime()
        // True when this change comes within 150 ms of the previous one; such changes scroll with
        // animation, and slower ones jump. The timestamp starts at 0, so the first real change
        // jumps.
        val durationHigh = now - selectedCardIndexTs.value < 150L
        selectedCardIndexTs.value = now

        val scrollRequired = lazyState.layoutInfo.visibleItemsInfo
        val firstVisible = scrollRequired.firstOrNull()?.index ?: return@LaunchedEffect
        // The row is treated as three cards wide.
        val lastVisible = firstVisible + 2

        // не прокрутка, если выбранный элемент видим
        if (selectedCardIndex.value in firstVisible..lastVisible
            && scrollRequired.any { it.index == selectedCardIndex.value }
        ) return@LaunchedEffect

        // If the selection lies past the window, it becomes the third card shown. Otherwise it
        // becomes the first. For example, with firstVisible 4 (window 4..6), selection 8 scrolls
        // to 6 and selection 2 scrolls to 2.
        val firstVisibleIndex = if (selectedCardIndex.value > lastVisible) {
            selectedCardIndex.value - 2
        } else {
            selectedCardIndex.value
        }.coerceAtLeast(0)

        // тогда обычное смещение, что бы выбранный элемент был виден
        if (durationHigh) lazyState.animateScrollToItem(firstVisibleIndex)
        else lazyState.scrollToItem(firstVisibleIndex)
    }

    // Replaces the default bring-into-view spec for everything inside with
    // NoneTransition.INSTANCE.
    CompositionLocalProvider(LocalTransition provides NoneTransition.INSTANCE) {

        // Callbacks are renamed on the way: onConnectClick becomes onPackageSelected,
        // onDetailsClick becomes onPackageDetails and onCardFocused becomes onRemove. The spacing
        // is passed as a raw dp float.
        PackageListRowContent(
            modifier = modifier,
            width = width,
            onClick = onClick,
            lazyListState = lazyState,
            spacing = spacing.value,
            selection = state,
            packages = cardRequesters,
            anchorView = view,
            onPackageSelected = onConnectClick,
            onPackageDetails = onDetailsClick,
            onRemove = onCardFocused,
            contentModifier = contentModifier,
            indexState = firstVisibleItem,
            scrollState = selectedCardIndex
        )
    }

}

/** The holder's index, read and written as compose state. */
private var FocusSelectionHolder.value: Int
    get() = index
    set(value) {
        // Writes land on the remembered holder, so a later composition reads the updated value.
        index = value
    }
